// Stand-in for net.minecraft.nbt.NbtUtils: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraft.nbt;

import java.util.Map;
import java.util.Optional;
import java.util.UUID;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderGetter;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.StringRepresentable;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraftforge.registries.ForgeRegistries;

public class NbtUtils {
    private NbtUtils() {
    }

    /** createUUID: four ints, most significant first */
    public static IntArrayTag m_129226_(UUID id) {
        long most = id.getMostSignificantBits();
        long least = id.getLeastSignificantBits();
        return new IntArrayTag(new int[] {(int) (most >> 32), (int) most, (int) (least >> 32), (int) least});
    }

    /** loadUUID: from an int array of four */
    public static UUID m_129233_(Tag tag) {
        if (!(tag instanceof IntArrayTag t) || t.m_128648_().length != 4) {
            throw new IllegalArgumentException("Expected UUID-Tag to be of type IntArrayTag with length 4, but found " + tag);
        }
        int[] a = t.m_128648_();
        return new UUID((long) a[0] << 32 | a[1] & 0xFFFFFFFFL, (long) a[2] << 32 | a[3] & 0xFFFFFFFFL);
    }

    /** writeBlockState: {Name: block id, Properties: {name: value, ...}} */
    public static CompoundTag m_129202_(BlockState state) {
        CompoundTag tag = new CompoundTag();
        ResourceLocation id = ForgeRegistries.BLOCKS.getKey(state.m_60734_());
        tag.m_128359_("Name", id != null ? id.toString() : "minecraft:air");
        Map<Property<?>, Comparable<?>> values = state.m_61148_();
        if (!values.isEmpty()) {
            CompoundTag props = new CompoundTag();
            for (Map.Entry<Property<?>, Comparable<?>> e : values.entrySet()) {
                props.m_128359_(e.getKey().m_61708_(), valueName(e.getValue()));
            }
            tag.m_128365_("Properties", props);
        }
        return tag;
    }

    /** readBlockState: the named block's default state with the stored properties applied; air for an unknown block */
    public static BlockState m_247651_(HolderGetter<Block> blocks, CompoundTag tag) {
        if (!tag.m_128425_("Name", 8)) {
            return Blocks.f_50016_.m_49966_();
        }
        ResourceLocation id = new ResourceLocation(tag.m_128461_("Name"));
        Optional<? extends Holder<Block>> block = blocks.m_254926_(ResourceKey.m_135785_(Registries.f_256747_, id));
        if (block.isEmpty()) {
            return Blocks.f_50016_.m_49966_();
        }
        BlockState state = block.get().m_203334_().m_49966_();
        if (tag.m_128425_("Properties", 10)) {
            CompoundTag props = tag.m_128469_("Properties");
            for (Property<?> property : state.m_61148_().keySet()) {
                if (props.m_128425_(property.m_61708_(), 8)) {
                    state = withValue(state, property, props.m_128461_(property.m_61708_()));
                }
            }
        }
        return state;
    }

    private static <T extends Comparable<T>> BlockState withValue(BlockState state, Property<T> property, String name) {
        for (T value : property.m_6908_()) {
            if (valueName(value).equals(name)) {
                return state.m_61124_(property, value);
            }
        }
        // An unknown stored value leaves the state unchanged with no log message, where the game's
        // NbtUtils logs a warning.
        return state;
    }

    private static String valueName(Comparable<?> value) {
        return value instanceof StringRepresentable s ? s.m_7912_() : value.toString();
    }
}
