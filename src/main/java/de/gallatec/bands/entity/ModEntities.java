package de.gallatec.bands.entity;

import de.gallatec.bands.GallatecBands;

import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;

/** Entity type registration. Call {@link #register()} from the mod entrypoint. */
public final class ModEntities {
    private ModEntities() {}

    /** Kobold — custom mob owned by a player. */
    public static final ResourceKey<EntityType<?>> KOBOLD_KEY = ResourceKey.create(
            Registries.ENTITY_TYPE, GallatecBands.id("kobold"));

    /**
     * Registered during static initialisation of this class, so the first access to ModEntities
     * performs the registration. Hitbox is 0.6 x 1.8 with eyes at 1.62, tracked within 8 chunks
     * and updated every 3 ticks.
     */
    public static final EntityType<KoboldEntity> KOBOLD = Registry.register(
            BuiltInRegistries.ENTITY_TYPE,
            KOBOLD_KEY,
            EntityType.Builder.of(KoboldEntity::new, MobCategory.CREATURE)
                    .sized(0.6f, 1.8f)
                    .eyeHeight(1.62f)
                    .clientTrackingRange(8)
                    .updateInterval(3)
                    .build(KOBOLD_KEY));

    /** Call once during mod init to initialize static fields and register default attributes. */
    public static void register() {
        // A living entity type needs default attributes before it can spawn. Calling this also
        // forces the static KOBOLD registration above.
        FabricDefaultAttributeRegistry.register(KOBOLD, KoboldEntity.createAttributes());
        GallatecBands.LOGGER.info("Registered kobold entity");
    }
}
