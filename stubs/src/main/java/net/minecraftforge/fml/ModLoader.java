// Stand-in-only loader (FML's part): constructs a @Mod, registers its @EventBusSubscriber classes and posts the loading events in the game's order.
package net.minecraftforge.fml;

import java.io.IOException;
import java.net.URISyntaxException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Stream;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.SpawnPlacementRegisterEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.lifecycle.ParallelDispatchEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.RegisterEvent;

public final class ModLoader {
    private static final Set<Class<?>> LOADED = new HashSet<>();

    public static synchronized void load(Class<?> modClass) {
        if (!LOADED.add(modClass)) return;
        Objects.requireNonNull(Blocks.f_50016_);
        Objects.requireNonNull(EntityType.f_20501_);
        String modid = modClass.getAnnotation(Mod.class).value();
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        try {
            modClass.getDeclaredConstructor().newInstance();
            for (Class<?> c : classesBeside(modClass)) {
                Mod.EventBusSubscriber sub = c.getAnnotation(Mod.EventBusSubscriber.class);
                // The side named on the annotation is not checked, unlike FML, which skips
                // subscribers meant for the other side.
                if (sub != null && (sub.modid().isEmpty() || sub.modid().equals(modid))) sub.bus().bus().get().register(c);
            }
        } catch (ReflectiveOperationException | IOException | URISyntaxException e) {
            throw new IllegalStateException("Could not load " + modClass, e);
        }
        // Only these seven registries get a RegisterEvent, whereas Forge posts one for every
        // registry.
        Stream.of(Registries.BLOCK, Registries.ITEM, Registries.SOUND_EVENT, Registries.ENTITY_TYPE, Registries.MENU, Registries.f_256805_, Registries.f_279569_)
                .forEach(key -> modBus.post(new RegisterEvent(key)));
        for (Event event : List.of(new EntityAttributeCreationEvent(), new SpawnPlacementRegisterEvent(), new FMLCommonSetupEvent(), new FMLClientSetupEvent(),
                new EntityRenderersEvent.RegisterLayerDefinitions(), new EntityRenderersEvent.RegisterRenderers())) {
            modBus.post(event);
            // Each event is posted on this thread and its enqueued work runs right after it, while
            // FML dispatches its parallel setup events across mods on worker threads.
            if (event instanceof ParallelDispatchEvent parallel) parallel.runEnqueuedWork();
        }
    }

    private static List<Class<?>> classesBeside(Class<?> modClass) throws IOException, URISyntaxException, ClassNotFoundException {
        Path root = Path.of(modClass.getProtectionDomain().getCodeSource().getLocation().toURI());
        List<String> names = new ArrayList<>();
        if (Files.isDirectory(root)) {
            try (Stream<Path> files = Files.walk(root)) {
                files.map(p -> root.relativize(p).toString().replace('\\', '/')).filter(n -> n.endsWith(".class")).forEach(names::add);
            }
        } else {
            try (java.util.jar.JarFile jar = new java.util.jar.JarFile(root.toFile())) {
                jar.stream().map(java.util.jar.JarEntry::getName).filter(n -> n.endsWith(".class")).forEach(names::add);
            }
        }
        List<Class<?>> classes = new ArrayList<>();
        for (String name : names) {
            if (name.endsWith("module-info.class")) continue;
            classes.add(Class.forName(name.substring(0, name.length() - 6).replace('/', '.'), false, modClass.getClassLoader()));
        }
        return classes;
    }
}
