/*
 * Defines a melee mob tied to one player. configureFromOwner records that player's UUID, and
 * getOwner looks it up again in the kobold's current level on every call. registerGoals gives the
 * kobold a single action goal, melee attack, and two target goals that both receive the kobold
 * itself; the owner-hurt-by goal ranks ahead of the owner-hurt goal.
 */
package de.gallatec.bands.entity;

import java.util.UUID;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.level.Level;

/** Kobold summoned by the plains armband: fights whoever hurts its owner and whomever its owner hurts. */
public class KoboldEntity extends PathfinderMob {
    /**
     * Null until configureFromOwner runs. Only the UUID is kept, so each getOwner call resolves
     * the player afresh.
     */
    private UUID ownerId;

    public KoboldEntity(EntityType<? extends KoboldEntity> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.createMobAttributes()
                .add(Attributes.MAX_HEALTH, 16.0)
                .add(Attributes.MOVEMENT_SPEED, 0.3)
                .add(Attributes.ATTACK_DAMAGE, 3.0);
    }

    @Override
    protected void registerGoals() {
        // The speed modifier 1.0 keeps the normal speed. The true flag keeps the kobold chasing a
        // target it can no longer see.
        this.goalSelector.addGoal(1, new MeleeAttackGoal(this, 1.0, true));
        this.targetSelector.addGoal(1, new KoboldOwnerHurtByTargetGoal(this));
        this.targetSelector.addGoal(2, new KoboldOwnerHurtTargetGoal(this));
    }

    public void configureFromOwner(ServerPlayer owner) {
        this.ownerId = owner.getUUID();
    }

    /** The owning player, or null when it is gone. */
    public LivingEntity getOwner() {
        // getPlayerByUUID searches only the players in this level, so an owner who has left gives
        // null as well.
        return ownerId == null ? null : level().getPlayerByUUID(ownerId);
    }
}
