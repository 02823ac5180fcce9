/*
 * Adds a fixed catalogue of coin-priced offers to the villager profession
 * ModVillagers.JUTSU_MASTER when Forge fires VillagerTradesEvent for it, and leaves every other
 * profession unchanged. The handler walks the event's trade map, which holds one list per villager
 * level, and appends the same offers to each list, so every level draws from one shared pool. Each
 * offer is a lambda that builds a new MerchantOffer whenever the game rolls that listing, pairing
 * a coin stack as the cost with one item as the result. Copper, silver and gold coins are the
 * currency, and two conversion offers link them at 16 to 1.
 */
package com.quavetec.hyrz.event;

import com.quavetec.hyrz.item.ModItem;
import com.quavetec.hyrz.villagers.ModVillagers;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;

import java.util.List;

import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraftforge.event.village.VillagerTradesEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "llpswhyrz")
public class NinjaVillagersShop {
    /**
     * Forge fires this once for each profession as trades are collected; the handler adds to the
     * event's lists and returns nothing.
     */
    @SubscribeEvent
    public static void addCustomTrades(VillagerTradesEvent event) {
        // The profession is compared by identity with the object held by the registry entry, so
        // only that exact profession gets these offers.
        if(event.getType() == ModVillagers.JUTSU_MASTER.get()){
            // This is the event's own mutable table, so adding to its lists is how the offers take
            // effect; its keys are villager levels counted from 1, which is why the loop runs from
            // 1 up to size().
            Int2ObjectMap<List<VillagerTrades.ItemListing>> trades = event.getTrades();
            // With five levels, i runs 1 to 5 and each pass appends the same 23 listings, all with
            // 10 uses before restock and 8 merchant experience; a villager gaining a level picks a
            // random few from its level's list, so one villager shows only some of them.
            for(int i=1;i<=trades.size();i++){
                //低测试级封印术卷轴
                trades.get(i).add((pTrader, pRand) -> new MerchantOffer(
                        //消耗
                        new ItemStack(ModItem.SILVERCOINITEM.get(), 1),
                        //获得
                        new ItemStack(ModItem.BELOWEXAMINATIONSCROLL.get(), 1),
                        //最大购买次数
                        10,
                        //增加的商人经验
                        8,
                        //多交易一次时的价格系数
                        0.5f
                ));
                //中测试级封印术卷轴
                trades.get(i).add((pTrader, pRand) -> new MerchantOffer(
                        //消耗
                        new ItemStack(ModItem.SILVERCOINITEM.get(), 32),
                        //获得
                        new ItemStack(ModItem.CENTEREXAMINATIONSCROLL.get(), 1),
                        //最大购买次数
                        10,
                        //增加的商人经验
                        8,
                        //多交易一次时的价格系数
                        0.5f
                ));
                //高测试级封印术卷轴
                trades.get(i).add((pTrader, pRand) -> new MerchantOffer(
                        //消耗
                        new ItemStack(ModItem.SILVERCOINITEM.get(), 64),
                        //获得
                        new ItemStack(ModItem.UPEXAMINATIONSCROLL.get(), 1),
                        //最大购买次数
                        10,
                        //增加的商人经验
                        8,
                        //多交易一次时的价格系数
                        0.5f
                ));
                //最高级封印术卷轴
                trades.get(i).add((pTrader, pRand) -> new MerchantOffer(
                        //消耗
                        new ItemStack(ModItem.GOLDCOINITEM.get(), 2),
                        //获得
                        new ItemStack(ModItem.SHADOWEXAMINATIONSCROLL.get(), 1),
                        //最大购买次数
                        10,
                        //增加的商人经验
                        8,
                        //多交易一次时的价格系数
                        0.5f
                ));
                //普通银币转换金币
                trades.get(i).add((pTrader, pRand) -> new MerchantOffer(
                        //消耗
                        new ItemStack(ModItem.SILVERCOINITEM.get(), 16),
                        //获得
                        new ItemStack(ModItem.GOLDCOINITEM.get(), 1),
                        //最大购买次数
                        10,
                        //增加的商人经验
                        8,
                        //多交易一次时的价格系数
                        0.8f
                ));
                //铜币转换成银币
                trades.get(i).add((pTrader, pRand) -> new MerchantOffer(
                        //消耗
                        new ItemStack(ModItem.COPPERCOINITEM.get(), 16),
                        //获得
                        new ItemStack(ModItem.SILVERCOINITEM.get(), 1),
                        //最大购买次数
                        10,
                        //增加的商人经验
                        8,
                        //多交易一次时的价格系数
                        0.8f
                ));
            // The jutsu book offers start here; 64 copper is 4 silver at the 16-to-1 rate of the
            // conversion offer above, the same price the OTHERBODYJUTSUBOOKITEM offer asks in
            // silver.
            trades.get(i).add((pTrader, pRand) -> new MerchantOffer(
                    //消耗
                    new ItemStack(ModItem.COPPERCOINITEM.get(), 64),
                    //获得
                    new ItemStack(ModItem.DEFAULTSUMMONJUTSUBOOKITEM.get(), 1),
                    //最大购买次数
                    10,
                    //增加的商人经验
                    8,
                    //多交易一次时的价格系数
                    0.6f
            ));
            // Multiplier 0.3 damps demand-driven price rises; because a cost stack is clamped to
            // the item's maximum stack size, a 64-coin cost can only go down through discounts,
            // never up.
            trades.get(i).add((pTrader, pRand) -> new MerchantOffer(
                    //消耗
                    new ItemStack(ModItem.COPPERCOINITEM.get(), 64),
                    //获得
                    new ItemStack(ModItem.KYLINJUTSUBOOKITEM.get(), 1),
                    //最大购买次数
                    10,
                    //增加的商人经验
                    8,
                    //多交易一次时的价格系数
                    0.3f
            ));
            trades.get(i).add((pTrader, pRand) -> new MerchantOffer(
                    //消耗
                    new ItemStack(ModItem.SILVERCOINITEM.get(), 4),
                    //获得
                    new ItemStack(ModItem.OTHERBODYJUTSUBOOKITEM.get(), 1),
                    //最大购买次数
                    10,
                    //增加的商人经验
                    8,
                    //多交易一次时的价格系数
                    0.6f
            ));
            // The priciest offer: 8 gold is 128 silver or 2048 copper through the conversion
            // offers, and at multiplier 0.1 a demand of 2 adds only floor(8 × 2 × 0.1) = 1 gold.
            trades.get(i).add((pTrader, pRand) -> new MerchantOffer(
                    //消耗
                    new ItemStack(ModItem.GOLDCOINITEM.get(), 8),
                    //获得
                    new ItemStack(ModItem.SIXWAYMODEJUTSUBOOKITEM.get(), 1),
                    //最大购买次数
                    10,
                    //增加的商人经验
                    8,
                    //多交易一次时的价格系数
                    0.1f
            ));
            // Multiplier 0.8 makes this price swing most: a demand of 1 adds floor(50 × 1 × 0.8) =
            // 40, giving 90, which is clamped to 64 copper.
            trades.get(i).add((pTrader, pRand) -> new MerchantOffer(
                    //消耗
                    new ItemStack(ModItem.COPPERCOINITEM.get(), 50),
                    //获得
                    new ItemStack(ModItem.SOILFLOWWALLJUTSUBOOKITEM.get(), 1),
                    //最大购买次数
                    10,
                    //增加的商人经验
                    8,
                    //多交易一次时的价格系数
                    0.8f
            ));
            // At multiplier 0.2 small costs barely move: a demand of 3 adds floor(2 × 3 × 0.2) =
            // 1, so the price becomes 3 silver.
            trades.get(i).add((pTrader, pRand) -> new MerchantOffer(
                    //消耗
                    new ItemStack(ModItem.SILVERCOINITEM.get(), 2),
                    //获得
                    new ItemStack(ModItem.SPIRALPILLSHURIKENJUTSUBOOKITEM.get(), 1),
                    //最大购买次数
                    10,
                    //增加的商人经验
                    8,
                    //多交易一次时的价格系数
                    0.2f
            ));
            trades.get(i).add((pTrader, pRand) -> new MerchantOffer(
                    //消耗
                    new ItemStack(ModItem.SILVERCOINITEM.get(), 4),
                    //获得
                    new ItemStack(ModItem.THOUSANDBIRDSFLOWJUTSUBOOKITEM.get(), 1),
                    //最大购买次数
                    10,
                    //增加的商人经验
                    8,
                    //多交易一次时的价格系数
                    0.2f
            ));
            trades.get(i).add((pTrader, pRand) -> new MerchantOffer(
                    //消耗
                    new ItemStack(ModItem.COPPERCOINITEM.get(), 50),
                    //获得
                    new ItemStack(ModItem.ULTRALIGHTJUTSUBOOKITEM.get(), 1),
                    //最大购买次数
                    10,
                    //增加的商人经验
                    8,
                    //多交易一次时的价格系数
                    0.8f
            ));
            trades.get(i).add((pTrader, pRand) -> new MerchantOffer(
                    //消耗
                    new ItemStack(ModItem.SILVERCOINITEM.get(), 2),
                    //获得
                    new ItemStack(ModItem.WATERSHARKJUTSUBOOKITEM.get(), 1),
                    //最大购买次数
                    10,
                    //增加的商人经验
                    8,
                    //多交易一次时的价格系数
                    0.5f
            ));
            trades.get(i).add((pTrader, pRand) -> new MerchantOffer(
                    //消耗
                    new ItemStack(ModItem.COPPERCOINITEM.get(), 50),
                    //获得
                    new ItemStack(ModItem.WEIGHTEDROCKJUTSUBOOKITEM.get(), 1),
                    //最大购买次数
                    10,
                    //增加的商人经验
                    8,
                    //多交易一次时的价格系数
                    0.8f
            ));
            trades.get(i).add((pTrader, pRand) -> new MerchantOffer(
                    //消耗
                    new ItemStack(ModItem.COPPERCOINITEM.get(), 50),
                    //获得
                    new ItemStack(ModItem.WindShearJutsuBookItem.get(), 1),
                    //最大购买次数
                    10,
                    //增加的商人经验
                    8,
                    //多交易一次时的价格系数
                    0.6f
            ));
            // WOODHUMANTHORN is sold in the same form as the books, at 4 silver with multiplier
            // 0.2.
            trades.get(i).add((pTrader, pRand) -> new MerchantOffer(
                    //消耗
                    new ItemStack(ModItem.SILVERCOINITEM.get(), 4),
                    //获得
                    new ItemStack(ModItem.WOODHUMANTHORN.get(), 1),
                    //最大购买次数
                    10,
                    //增加的商人经验
                    8,
                    //多交易一次时的价格系数
                    0.2f
            ));
            // This offer and the next are the cheapest in the list, 20 copper each, which is 1.25
            // silver at the conversion rate.
            trades.get(i).add((pTrader, pRand) -> new MerchantOffer(
                    //消耗
                    new ItemStack(ModItem.COPPERCOINITEM.get(), 20),
                    //获得
                    new ItemStack(ModItem.HUOXIANFENGBOOKITEM.get(), 1),
                    //最大购买次数
                    10,
                    //增加的商人经验
                    8,
                    //多交易一次时的价格系数
                    0.6f
            ));
            trades.get(i).add((pTrader, pRand) -> new MerchantOffer(
                    //消耗
                    new ItemStack(ModItem.COPPERCOINITEM.get(), 20),
                    //获得
                    new ItemStack(ModItem.HEALINGJUTSUBOOKITEM.get(), 1),
                    //最大购买次数
                    10,
                    //增加的商人经验
                    8,
                    //多交易一次时的价格系数
                    0.5f
            ));
            // At multiplier 0.5 a demand of 2 adds floor(10 × 2 × 0.5) = 10, doubling the price to
            // 20 silver.
            trades.get(i).add((pTrader, pRand) -> new MerchantOffer(
                    //消耗
                    new ItemStack(ModItem.SILVERCOINITEM.get(), 10),
                    //获得
                    new ItemStack(ModItem.SpiralPillsJutsuBookItem.get(), 1),
                    //最大购买次数
                    10,
                    //增加的商人经验
                    8,
                    //多交易一次时的价格系数
                    0.5f
            ));
            trades.get(i).add((pTrader, pRand) -> new MerchantOffer(
                    //消耗
                    new ItemStack(ModItem.SILVERCOINITEM.get(), 10),
                    //获得
                    new ItemStack(ModItem.FlyingLightningGodJutsuBookItem.get(), 1),
                    //最大购买次数
                    10,
                    //增加的商人经验
                    8,
                    //多交易一次时的价格系数
                    0.5f
            ));
            // This is the last listing in the loop body, so all 23 offers are in each level's list
            // before i moves on.
            trades.get(i).add((pTrader, pRand) -> new MerchantOffer(
                    //消耗
                    new ItemStack(ModItem.SILVERCOINITEM.get(), 10),
                    //获得
                    new ItemStack(ModItem.ClayExplosionJutsuBookItem.get(), 1),
                    //最大购买次数
                    10,
                    //增加的商人经验
                    8,
                    //多交易一次时的价格系数
                    0.5f
            ));
            }
        }
    }
}
