package de.gallatec.bands.equipment;

import com.mojang.serialization.Codec;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.NonNullList;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.item.ItemStack;

/**
 * Immutable snapshot of a player's equipped armbands. Fixed-size 7 slots indexed
 * by the biome's ordinal. Empty slots are
 * {@link ItemStack#EMPTY}. At most one armband per biome (since the slot is indexed
 * by biome). Used as the value of an
 * {@link net.fabricmc.fabric.api.attachment.v1.AttachmentType}.
 */
public record ArmbandLoadout(List<ItemStack> items) {
    /**
     * Slots are indexed by biome ordinal; tryEquip rejects ordinals at or above SIZE.
     */
    public static final int SIZE = 7;

    /**
     * Persisted as a positional list; decoding pads or truncates to SIZE.
     */
    public static final Codec<ArmbandLoadout> CODEC =
            ItemStack.OPTIONAL_CODEC.listOf().xmap(
                    ArmbandLoadout::fromList,
                    ArmbandLoadout::normalizedItems);

    public static final StreamCodec<RegistryFriendlyByteBuf, ArmbandLoadout> STREAM_CODEC =
            ItemStack.OPTIONAL_LIST_STREAM_CODEC.map(
                    ArmbandLoadout::fromList,
                    ArmbandLoadout::normalizedItems);

    /** Empty loadout — all slots {@link ItemStack#EMPTY}. Used as the attachment initializer. */
    public static ArmbandLoadout empty() {
        return new ArmbandLoadout(NonNullList.withSize(SIZE, ItemStack.EMPTY));
    }

    private static ArmbandLoadout fromList(List<ItemStack> raw) {
        NonNullList<ItemStack> items = NonNullList.withSize(SIZE, ItemStack.EMPTY);
        // For example, 3 entries fill slots 0-2 and leave 3-6 EMPTY, while 9 entries drop the last
        // 2. Null entries become EMPTY.
        for (int i = 0; i < Math.min(SIZE, raw.size()); i++) {
            ItemStack stack = raw.get(i);
            items.set(i, stack == null ? ItemStack.EMPTY : stack);
        }
        return new ArmbandLoadout(items);
    }

    private List<ItemStack> normalizedItems() {
        List<ItemStack> list = new ArrayList<>(SIZE);
        for (int i = 0; i < SIZE; i++) {
            // Always encodes exactly SIZE entries, using copies of the stored stacks.
            list.add(get(i).copy());
        }
        return list;
    }

    public ItemStack get(int index) {
        // Out-of-range indexes read as EMPTY instead of throwing.
        if (index < 0 || index >= SIZE || index >= items.size()) return ItemStack.EMPTY;
        ItemStack stack = items.get(index);
        return stack == null ? ItemStack.EMPTY : stack;
    }

    /** Returns a copy with slot {@code index} set to {@code stack} (empty to clear). */
    public ArmbandLoadout with(int index, ItemStack stack) {
        NonNullList<ItemStack> copy = NonNullList.withSize(SIZE, ItemStack.EMPTY);
        for (int i = 0; i < SIZE; i++) {
            // Every stack is copied, so the result shares none with this loadout or the caller.
            copy.set(i, i == index ? (stack.isEmpty() ? ItemStack.EMPTY : stack.copy()) : get(i).copy());
        }
        return new ArmbandLoadout(copy);
    }

    public boolean isEmpty() {
        for (int i = 0; i < SIZE; i++) {
            if (!get(i).isEmpty()) return false;
        }
        return true;
    }

    /** Non-empty stacks, in slot order. */
    public List<ItemStack> equippedView() {
        // Returns a new list, but its elements are the stored stacks, not copies.
        List<ItemStack> equipped = new ArrayList<>();
        for (int i = 0; i < SIZE; i++) {
            ItemStack stack = get(i);
            if (!stack.isEmpty()) equipped.add(stack);
        }
        return equipped;
    }
}
