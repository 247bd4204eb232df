// Stand-in for Minecraft's Entity.
package net.minecraft.world.entity;

import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.function.Supplier;

import net.fabricmc.fabric.api.attachment.v1.AttachmentRegistry;
import net.fabricmc.fabric.api.attachment.v1.AttachmentType;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    private static int nextId = 1;
    private final int id = nextId++;
    private final EntityType<?> type;
    private final Level level;
    protected UUID uuid = UUID.randomUUID();
    private final RandomSource random = RandomSource.create();
    private final Map<AttachmentType<?>, Object> attachments = new LinkedHashMap<>();
    public double xo;
    public double yo;
    public double zo;
    private double x;
    private double y;
    private double z;
    private float yRot;
    private float xRot;
    private Vec3 deltaMovement = Vec3.ZERO;
    public int tickCount;
    public boolean hurtMarked;
    private int remainingFireTicks;
    private int ticksFrozen;
    private boolean shiftKeyDown;
    private boolean removed;

    protected Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
    }

    /**
     * Moves by the stored motion and halves it each tick, zeroing it below 1.0E-3; the real
     * Entity.tick applies no motion, which subclasses do through move.
     */
    public void tick() {
        tickCount++;
        xo = x;
        yo = y;
        zo = z;
        if (deltaMovement.length() > 1.0E-3) {
            setPos(x + deltaMovement.x, y + deltaMovement.y, z + deltaMovement.z);
            deltaMovement = deltaMovement.scale(0.5);
        } else {
            deltaMovement = Vec3.ZERO;
        }
        remainingFireTicks = Math.max(0, remainingFireTicks - 1);
        ticksFrozen = Math.max(0, ticksFrozen - 2);
    }

    /** Generic so that, on Java 17, a ServerPlayer's level is a ServerLevel and may still be tested with instanceof. */
    @SuppressWarnings("unchecked")
    public <L extends Level> L level() { return (L) level; }

    public EntityType<?> getType() { return type; }

    public int getId() { return id; }

    public UUID getUUID() { return uuid; }

    public RandomSource getRandom() { return random; }

    public double getX() { return x; }

    public double getY() { return y; }

    public double getZ() { return z; }

    public float getYRot() { return yRot; }

    public float getXRot() { return xRot; }

    public void setRot(float yRot, float xRot) {
        this.yRot = yRot;
        this.xRot = xRot;
    }

    public Vec3 position() { return new Vec3(x, y, z); }

    public BlockPos blockPosition() { return BlockPos.containing(x, y, z); }

    /**
     * Sets the coordinates only; the real setPos also rebuilds the bounding box and the cached
     * block position.
     */
    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void snapTo(double x, double y, double z) {
        setPos(x, y, z);
        xo = x;
        yo = y;
        zo = z;
    }

    public void snapTo(double x, double y, double z, float yRot, float xRot) {
        snapTo(x, y, z);
        setRot(yRot, xRot);
    }

    public void teleportTo(double x, double y, double z) { snapTo(x, y, z); }

    public float getBbHeight() { return type.getHeight(); }

    public float getBbWidth() { return type.getWidth(); }

    public AABB getBoundingBox() {
        double r = getBbWidth() / 2.0;
        return new AABB(x - r, y, z - r, x + r, y + getBbHeight(), z + r);
    }

    public float distanceTo(Entity other) { return (float) Math.sqrt(distanceToSqr(other)); }

    public double distanceToSqr(Entity other) {
        double dx = x - other.x;
        double dy = y - other.y;
        double dz = z - other.z;
        return dx * dx + dy * dy + dz * dz;
    }

    public Vec3 getDeltaMovement() { return deltaMovement; }

    public void setDeltaMovement(Vec3 motion) { this.deltaMovement = motion; }

    /**
     * Adds motion only; the real push also marks an impulse.
     */
    public void push(double dx, double dy, double dz) { deltaMovement = deltaMovement.add(dx, dy, dz); }

    public void igniteForTicks(int ticks) { remainingFireTicks = Math.max(remainingFireTicks, ticks); }

    public int getRemainingFireTicks() { return remainingFireTicks; }

    public void setTicksFrozen(int ticks) { ticksFrozen = ticks; }

    public int getTicksFrozen() { return ticksFrozen; }

    public int getTicksRequiredToFreeze() { return 140; }

    public boolean isShiftKeyDown() { return shiftKeyDown; }

    public void setShiftKeyDown(boolean shiftKeyDown) { this.shiftKeyDown = shiftKeyDown; }

    /**
     * Always false; the real method checks invisibility and team rules.
     */
    public boolean isInvisibleTo(Player player) { return false; }

    public boolean isAlive() { return !removed; }

    public boolean isRemoved() { return removed; }

    /**
     * Only sets the flag; the real discard records a removal reason and notifies the level.
     */
    public void discard() { removed = true; }

    /**
     * The real display name uses the entity's name with team formatting.
     */
    public Component getDisplayName() { return Component.literal(type.toString()); }

    @SuppressWarnings("unchecked")
    public <A> A getAttachedOrCreate(AttachmentType<A> type, Supplier<A> initializer) {
        return (A) attachments.computeIfAbsent(type, t -> initializer.get());
    }

    @SuppressWarnings("unchecked")
    public <A> A setAttached(AttachmentType<A> type, A value) { return (A) attachments.put(type, value); }

    /** The persistent attachments, written with their codecs. */
    @SuppressWarnings("unchecked")
    public JsonObject saveAttachments() {
        JsonObject json = new JsonObject();
        attachments.forEach((type, value) -> {
            if (type.persistenceCodec() != null) {
                json.add(type.identifier().toString(), ((AttachmentType<Object>) type).persistenceCodec().encode(value));
            }
        });
        return json;
    }

    public void loadAttachments(JsonObject json) {
        json.entrySet().forEach(e -> {
            AttachmentType<?> type = AttachmentRegistry.get(e.getKey());
            if (type != null) {
                attachments.put(type, type.persistenceCodec().decode(e.getValue()));
            }
        });
    }
}
