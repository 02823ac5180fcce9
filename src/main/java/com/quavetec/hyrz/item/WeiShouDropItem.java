/*
 * Makes an item that is eaten like food. When a player eats it and pLevel.f_46443_ is false, it
 * raises NinjaPowerManager's max chakra by id times 100, then calls useChakra with the gap between
 * the new max and the current chakra.
 */
package com.quavetec.hyrz.item;

import com.quavetec.hyrz.capacity.NinjaPowerManager;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

public class WeiShouDropItem extends Item{

	private int id;    //每点使最大查克拉增加100
	public WeiShouDropItem(Item.Properties properties,int id) {
		// food is static, so it is built when the class loads, before any constructor runs.
		super(properties.m_41489_(food));
		this.id=id;
	}
	

	private static final FoodProperties food = (new FoodProperties.Builder())
			.m_38760_(0)
			.m_38758_(0.0F)
			.m_38766_()
			.m_38767_();
	
	@Override
	public ItemStack m_5922_(ItemStack pStack, Level pLevel, LivingEntity entity) {
		if(entity==null) {
			return super.m_5922_(pStack, pLevel, entity);
		}
		if(entity instanceof Player)
		{
			Player player=(Player) entity;
			player.m_36335_().m_41524_(this, 1000);
			if(!pLevel.f_46443_) 
			{
				// With id 3, max 500 and current 200, max becomes 800 and useChakra receives 600.
				NinjaPowerManager.setMaxChakra(player, NinjaPowerManager.getMaxChakra(player)+id*100);
				int chakra=NinjaPowerManager.getMaxChakra(player);
				NinjaPowerManager.useChakra(player, chakra-NinjaPowerManager.getNowChakra(player));
			}		
		}		
		return super.m_5922_(pStack, pLevel, entity);
	}
	@Override
	public UseAnim m_6164_(ItemStack stack) {
		return UseAnim.BOW;
	}
	
}
