// Stand-in for net.minecraft.world.entity.npc.Villager: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraft.world.entity.npc;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MerchantMenu;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.registries.ForgeRegistries;

/** A villager: it takes the profession of the nearest job site, and trades two listings of its level at random. */
public class Villager extends AgeableMob {
    static {
        LivingEntity.registerAttributes(EntityType.f_20492_,
                Mob.m_21552_().m_22268_(Attributes.f_22279_, 0.5D).m_22268_(Attributes.f_22277_, 48.0D).m_22265_());
    }

    @Nullable
    private VillagerProfession profession;
    private int level = 1;
    private final List<MerchantOffer> offers = new ArrayList<>();

    public Villager(EntityType<? extends Villager> type, Level level) {
        super(type, level);
    }

    /** getVillagerData().getProfession(): null while it has none. */
    @Nullable
    public VillagerProfession getProfession() {
        // The real villager data holds the NONE profession instead of null.
        return profession;
    }

    // getOffers
    public List<MerchantOffer> m_6616_() {
        return offers;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (!this.m_9236_().f_46443_ && profession == null) {
            // The real villager finds job sites through its brain and the POI manager. This scan
            // over every placed block runs each server tick until a profession is set.
            acquireJobSite();
        }
    }

    /** The nearest point of interest within 48 blocks (the level's placed blocks that a PoiType matches) whose
     *  profession takes it as a job site gives the villager that profession. */
    private void acquireJobSite() {
        double best = 48.0D * 48.0D;
        for (Map.Entry<BlockPos, BlockState> placed : this.m_9236_().placedBlocks().entrySet()) {
            BlockPos pos = placed.getKey();
            double distance = this.m_20275_(pos.m_123341_() + 0.5D, pos.m_123342_() + 0.5D, pos.m_123343_() + 0.5D);
            for (PoiType poi : ForgeRegistries.POI_TYPES.getValues()) {
                if (distance > best || !poi.m_148692_(placed.getValue())) {
                    continue;
                }
                for (VillagerProfession job : ForgeRegistries.VILLAGER_PROFESSIONS.getValues()) {
                    if (job.acquirableJobSite().test(Holder.m_205709_(poi))) {
                        best = distance;
                        profession = job;
                    }
                }
            }
        }
        if (profession != null) {
            m_7604_();
        }
    }

    // updateTrades: two of the listings of its level, at random
    protected void m_7604_() {
        Int2ObjectMap<VillagerTrades.ItemListing[]> trades = VillagerTrades.f_35627_.get(profession);
        VillagerTrades.ItemListing[] listings = trades == null ? null : trades.get(level);
        List<VillagerTrades.ItemListing> left = new ArrayList<>(listings == null ? List.of() : Arrays.asList(listings));
        for (int i = 0; i < 2 && !left.isEmpty(); i++) {
            MerchantOffer offer = left.remove(this.f_19796_.m_188503_(left.size())).m_213663_(this, this.f_19796_);
            if (offer != null) {
                offers.add(offer);
            }
        }
    }

    // mobInteract: a villager with offers opens its trading screen
    @Override
    protected InteractionResult m_6071_(Player player, InteractionHand hand) {
        // With no offers, the real class returns a success result, shaking its head for the main
        // hand, instead of PASS.
        if (offers.isEmpty()) {
            return InteractionResult.PASS;
        }
        if (player instanceof ServerPlayer serverPlayer) {
            // Sends no offer list to the client, while the real trading screen is followed by the
            // merchant offers packet.
            NetworkHooks.openScreen(serverPlayer, new MenuProvider() {
                @Override
                public Component m_5446_() {
                    return Villager.this.m_5446_();
                }

                @Override
                public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player trader) {
                    return new MerchantMenu(id, inventory, Villager.this);
                }
            });
        }
        return InteractionResult.m_19078_(this.m_9236_().f_46443_);
    }

    @Override
    @SuppressWarnings("unchecked")
    public AgeableMob m_142606_(ServerLevel level, AgeableMob partner) {
        return new Villager((EntityType<? extends Villager>) this.m_6095_(), level);
    }
}
