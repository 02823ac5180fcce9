// Stand-in for net.minecraftforge.common.ForgeSpawnEggItem: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraftforge.common;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;

/** A spawn egg whose entity type is a supplier, resolved once registries have fired. */
public class ForgeSpawnEggItem extends Item {
    private final Supplier<? extends EntityType<? extends Mob>> typeSupplier;
    private final int backgroundColor;
    private final int highlightColor;

    public ForgeSpawnEggItem(Supplier<? extends EntityType<? extends Mob>> type, int backgroundColor, int highlightColor,
                             Item.Properties props) {
        super(props);
        this.typeSupplier = type;
        this.backgroundColor = backgroundColor;
        this.highlightColor = highlightColor;
    }

    // useOn: on the server the egg's entity appears on the clicked face, facing away from the player, and the egg is used
    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        Level level = context.m_43725_();
        if (level.f_46443_) {
            return InteractionResult.SUCCESS;
        }
        BlockPos pos = context.m_8083_().m_121945_(context.m_43719_());
        Entity entity = getDefaultType().m_20615_(level);
        if (entity != null) {
            entity.m_6034_(pos.m_123341_() + 0.5D, pos.m_123342_(), pos.m_123343_() + 0.5D);
            if (context.m_43723_() != null) {
                entity.m_146922_(context.m_43723_().m_146908_());
            }
            level.m_7967_(entity);
            context.m_43722_().m_41774_(1);
        }
        return InteractionResult.CONSUME;
    }

    /** The entity type this egg spawns. */
    protected EntityType<?> getDefaultType() {
        return typeSupplier.get();
    }
}
