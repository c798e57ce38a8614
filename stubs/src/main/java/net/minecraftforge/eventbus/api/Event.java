// Stand-in for Forge's eventbus Event: the base of every event posted on an IEventBus.
package net.minecraftforge.eventbus.api;

public class Event {
    public Event() {}
}
