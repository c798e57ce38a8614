// Stand-in for Forge's SimpleChannel: a message sent to the server is encoded, decoded and handled with the local connection's player as sender.
package net.minecraftforge.network.simple;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

public class SimpleChannel {
    private final ResourceLocation name;
    private final Map<Class<?>, IndexedMessageCodec.MessageHandler<?>> codecs = new HashMap<>();

    public SimpleChannel(ResourceLocation name) {
        this.name = name;
    }

    public <MSG> IndexedMessageCodec.MessageHandler<MSG> registerMessage(int index, Class<MSG> messageType, BiConsumer<MSG, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, MSG> decoder, BiConsumer<MSG, Supplier<NetworkEvent.Context>> messageConsumer) {
        IndexedMessageCodec.MessageHandler<MSG> handler = new IndexedMessageCodec.MessageHandler<>(index, encoder, decoder, messageConsumer);
        codecs.put(messageType, handler);
        return handler;
    }

    public boolean isRegistered(Class<?> messageType) { return codecs.containsKey(messageType); }

    @SuppressWarnings("unchecked")
    public <MSG> void sendToServer(MSG message) {
        IndexedMessageCodec.MessageHandler<MSG> codec = (IndexedMessageCodec.MessageHandler<MSG>) codecs.get(message.getClass());
        if (codec == null) throw new IllegalArgumentException("Unregistered message " + message.getClass() + " on " + name);
        // Nothing crosses a network: the message is encoded and decoded at once and handled with
        // the local client player as sender, where Forge sends it as a packet.
        FriendlyByteBuf buffer = new FriendlyByteBuf();
        codec.encoder().accept(message, buffer);
        MSG received = codec.decoder().apply(buffer);
        NetworkEvent.Context context = new NetworkEvent.Context((ServerPlayer) Minecraft.getInstance().player);
        codec.handler().accept(received, () -> context);
    }
}
