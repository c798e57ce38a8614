// Stand-in for Forge's SpawnPlacementRegisterEvent: where and when an entity type may spawn naturally.
package net.minecraftforge.event.entity;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.event.IModBusEvent;

public class SpawnPlacementRegisterEvent extends Event implements IModBusEvent {
    public <T extends Entity> void register(EntityType<T> entityType, @Nullable SpawnPlacements.Type placementType, @Nullable Heightmap.Types heightmap, SpawnPlacements.SpawnPredicate<T> predicate, Operation operation) {
        // Ignores operation; Forge's event ANDs, ORs or replaces the type's existing predicate.
        SpawnPlacements.register(entityType, placementType, heightmap, predicate);
    }

    public enum Operation { AND, OR, REPLACE }
}
