// Stand-in for net.minecraft.world.level.block.state.BlockState: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraft.world.level.block.state;

import com.google.common.collect.ImmutableMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Collectors;
import net.minecraft.core.BlockPos;
import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.BlockHitResult;

/** One block with one value for each of its properties; states are shared, so == compares them. */
public class BlockState {
    private final Block owner;
    private final ImmutableMap<Property<?>, Comparable<?>> values;

    public BlockState(Block owner, ImmutableMap<Property<?>, Comparable<?>> values) {
        this.owner = owner;
        this.values = values;
    }

    /** getBlock */
    public Block m_60734_() {
        return this.owner;
    }

    /** is(Block) */
    public boolean m_60713_(Block block) {
        return this.owner == block;
    }

    /** is(TagKey): whether the block carries the tag */
    public boolean m_204336_(TagKey<Block> tag) {
        return this.owner.hasTag(tag);
    }

    /** isAir */
    public boolean m_60795_() {
        // Only the single block Blocks.f_50016_ counts as air here. In Minecraft, every block
        // whose properties mark it as air, such as cave air and void air, makes isAir true.
        return this.owner == Blocks.f_50016_;
    }

    /** blocksMotion: a solid, colliding block */
    public boolean m_280555_() {
        return !this.m_60795_() && this.owner.f_60443_;
    }

    /** getSoundType */
    public SoundType m_60827_() {
        return this.owner.f_60446_;
    }

    /** getFluidState */
    public FluidState m_60819_() {
        return this.owner.m_5888_(this);
    }

    /** getRenderShape */
    public RenderShape m_60799_() {
        return this.owner.m_7514_(this);
    }

    /** getSeed: a number fixed by the position, for random model variants */
    public long m_60726_(BlockPos pos) {
        // The seed here is a plain XOR of the three coordinates scaled by fixed numbers, not the
        // position hash Minecraft uses, so random model variants chosen from it will not match the
        // game's.
        return pos.m_123341_() * 73856093L ^ pos.m_123342_() * 19349663L ^ pos.m_123343_() * 83492791L;
    }

    /** rotate */
    public BlockState m_60717_(Rotation rotation) {
        return this.owner.m_6843_(this, rotation);
    }

    /** use: right-click on the block */
    public InteractionResult m_60664_(Level level, Player player, InteractionHand hand, BlockHitResult hit) {
        return this.owner.m_6227_(this, level, hit.m_82425_(), player, hand, hit);
    }

    /** getValues */
    public ImmutableMap<Property<?>, Comparable<?>> m_61148_() {
        return this.values;
    }

    /** getValue */
    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T m_61143_(Property<T> property) {
        Comparable<?> value = this.values.get(property);
        if (value == null) {
            throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + this.owner);
        }
        return (T) value;
    }

    /** setValue: the sibling state with this one value changed */
    public <T extends Comparable<T>, V extends T> BlockState m_61124_(Property<T> property, V value) {
        if (!this.values.containsKey(property)) {
            throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + this.owner);
        }
        if (!property.m_6908_().contains(value)) {
            throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on " + this.owner);
        }
        Map<Property<?>, Comparable<?>> changed = new LinkedHashMap<>(this.values);
        changed.put(property, value);
        return this.owner.m_49965_().with(changed);
    }

    @Override
    public String toString() {
        String props = this.values.entrySet().stream()
                .map(e -> e.getKey().m_61708_() + "=" + String.valueOf(e.getValue()).toLowerCase())
                .collect(Collectors.joining(","));
        return this.owner + (props.isEmpty() ? "" : "[" + props + "]");
    }
}
