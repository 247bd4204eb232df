// Stand-in for Minecraft's Mob.
package net.minecraft.world.entity;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.level.Level;

public abstract class Mob extends LivingEntity {
    public final GoalSelector goalSelector = new GoalSelector();
    public final GoalSelector targetSelector = new GoalSelector();
    private LivingEntity target;
    private boolean aggressive;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        if (level != null && !level.isClientSide()) {
            registerGoals();
        }
    }

    public static AttributeSupplier.Builder createMobAttributes() {
        return createLivingAttributes();
    }

    protected void registerGoals() {}

    @Override
    public void tick() {
        super.tick();
        if (isAlive()) {
            targetSelector.tick();
            goalSelector.tick();
        }
    }

    public LivingEntity getTarget() { return target; }

    public void setTarget(LivingEntity target) { this.target = target; }

    public boolean isAggressive() { return aggressive; }

    public void setAggressive(boolean aggressive) { this.aggressive = aggressive; }

    public boolean doHurtTarget(ServerLevel level, Entity target) {
        swing();
        // Only the base attack damage is dealt; Minecraft's version also adds knockback and weapon
        // enchantment effects.
        return target instanceof LivingEntity living
                && living.hurtServer(level, new DamageSource("mob", this), (float) getAttributeValue(Attributes.ATTACK_DAMAGE));
    }
}
