// Stand-in for Minecraft's EntityTypes.
package net.minecraft.world.entity;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.projectile.throwableitemprojectile.ThrownEnderpearl;

public final class EntityTypes {
    public static final EntityType<ServerPlayer> PLAYER = register("player", EntityType.Builder.<ServerPlayer>of((t, l) -> null, MobCategory.MISC));
    public static final EntityType<LightningBolt> LIGHTNING_BOLT = register("lightning_bolt", EntityType.Builder.of(LightningBolt::new, MobCategory.MISC).sized(0, 0));
    /**
     * create on ITEM and ENDER_PEARL gives null in this stub, unlike Minecraft, whose factories
     * build those entities.
     */
    public static final EntityType<ItemEntity> ITEM = register("item", EntityType.Builder.<ItemEntity>of((t, l) -> null, MobCategory.MISC).sized(0.25f, 0.25f));
    public static final EntityType<ThrownEnderpearl> ENDER_PEARL = register("ender_pearl", EntityType.Builder.<ThrownEnderpearl>of((t, l) -> null, MobCategory.MISC).sized(0.25f, 0.25f));

    private EntityTypes() {}

    private static <T extends Entity> EntityType<T> register(String id, EntityType.Builder<T> builder) {
        ResourceKey<EntityType<?>> key = ResourceKey.create(Registries.ENTITY_TYPE, Identifier.parse(id));
        return Registry.register(BuiltInRegistries.ENTITY_TYPE, key, builder.build(key));
    }
}
