/*
 * Lets the player stand on water and cling to or climb walls while the toggle stays on, all on the
 * client side. Each update call first checks local chakra and exits when it falls short. It then
 * advances clock, adjusts vertical speed from the water checks, runs the wall logic unless the
 * six-way mode effect is active, and spends chakra every 100 calls. begin and restart reset clock
 * to -1, so the first update after either one charges at once. The wall logic switches no-gravity
 * on to hold or lift the player, and both exit and the wall logic switch it back off.
 */
package com.quavetec.hyrz.jutsu.jutsus;

import com.quavetec.hyrz.client.hud.NinjaLocalInfo;
import com.quavetec.hyrz.client.sound.ModSounds;
import com.quavetec.hyrz.effect.ModEffects;
import com.quavetec.hyrz.event.KeyClientEvent;
import com.quavetec.hyrz.jutsu.JutsuSuperClass;
import com.quavetec.hyrz.jutsu.JutsuType;
import com.quavetec.hyrz.publicpool.ComponentPool;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BushBlock;
import net.minecraft.world.level.block.SnowLayerBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.Vec3;

public class WaterWalkJutsu extends JutsuSuperClass{
	/**
	 * Counts update calls since the last begin or restart; starting at -1 makes the first call
	 * reach 0, which is a multiple of 100.
	 */
	private long clock=-1;
	public WaterWalkJutsu(int damage, int chakra, String combination, String key) {
		super(damage, chakra, JutsuType.TOGGLE, Component.m_237115_("llpswhyrz.jutsu.type.waterwalk").m_130940_(ChatFormatting.BLUE), combination, key);
	}
	
	@Override
	public void update() {
		if(NinjaLocalInfo.Instance().nowChakra<Math.abs(needChakraValue)) {
			player.m_5661_(ComponentPool.chakraInsufficient, true);
			ModSounds.playSound(player, world, ModSounds.JUTSU_FAIL);
			exit();
			return;
	    }
		clock++;
		updatePlayerMovement(player);
		if(!player.m_21023_(ModEffects.SIXWAYMODEEFFECT.get())) {
			climbingWall();
		}
		// With clock at 0, 100, 200 and so on, chakra is charged on the 1st, 101st and 201st
		// calls.
		if(clock%100==0) {
			clientUseChakra();
		}
	}	
	
	@Override
	public boolean restart() {
		boolean result = super.restart();
		clock=-1;
		return result;
	}
	@Override
	public boolean begin() {
		boolean result = super.begin();
		clock=-1;
		return result;
	}
	
	@Override
	public void exit() {
		super.exit();
		// Gravity is restored on exit only when both the m_7500_ and the m_5833_ checks are false.
		if (!player.m_7500_() && !player.m_5833_()) {
			player.m_20242_(false);
		}
	}
	/**
	 * Each neighbour position is one step from the player's block along the facing direction, its
	 * opposite, or one of its two rotations.
	 */
	public BlockPos getFrontBlockPos(Player player) {
	    BlockPos playerPos = player.m_20183_();
	    Direction facing = player.m_6350_(); 
	    return playerPos.m_121945_(facing);
	}
	public BlockPos getBehindBlockPos(Player player) {
	    BlockPos playerPos = player.m_20183_(); 
	    Direction behindDirection = player.m_6350_().m_122424_(); 
	    return playerPos.m_121945_(behindDirection);
	}
	public BlockPos getLeftBlockPos(Player player) {
	    BlockPos playerPos = player.m_20183_(); 
	    Direction leftDirection = player.m_6350_().m_122428_();
	    return playerPos.m_121945_(leftDirection);
	}
	public BlockPos getRightBlockPos(Player player) {
	    BlockPos playerPos = player.m_20183_(); 
	    Direction rightDirection = player.m_6350_().m_122427_();
	    return playerPos.m_121945_(rightDirection);
	}
	
	/**
	 * A block counts as climbable when it holds no fluid and is not air, a bush or a snow layer;
	 * any other state returns true.
	 */
	public boolean checkBlockCanClimbing(Level world,BlockPos blockPos) {
		BlockState state = world.m_8055_(blockPos);
		if(!state.m_60819_().m_76178_()){
			return false;
		}
		if(state.m_60795_()) {
			return false;
		}
		if(state.m_60734_() instanceof BushBlock) {
			return false;
		}
		if(state.m_60734_() instanceof SnowLayerBlock) {
			return false;
		}
		return true;
	}
	/**
	 * Switches gravity off if it is on and sets the upward speed to 0.2 while keeping horizontal
	 * speed.
	 */
	public void upMove() {
		if(!player.m_20068_()) {
			player.m_20242_(true);
		}
		player.m_20334_(player.m_20184_().f_82479_,
						0.2d,
						player.m_20184_().f_82481_);
	}
	
	public void climbingWall() {
		if(player==null) {
			return;
		}
		if(world==null) {
			return;
		}
		if(KeyClientEvent.settings==null) {
			return;
		}
		// Touching a wall horizontally while the jump key is held climbs without checking any
		// neighbour.
		if(player.f_19862_&&KeyClientEvent.settings.f_92089_.m_90857_()) {
			upMove();
			return;
		}
		
		BlockPos up=getFrontBlockPos(player);
		BlockPos left=getLeftBlockPos(player);
		BlockPos right=getRightBlockPos(player);
		BlockPos down=getBehindBlockPos(player);
		boolean upCan=checkBlockCanClimbing(world,up);
		boolean leftCan=checkBlockCanClimbing(world,left);
		boolean rightCan=checkBlockCanClimbing(world,right);
		boolean downCan=checkBlockCanClimbing(world,down);
		// Holding sneak while airborne and already weightless next to any climbable block sets the
		// vertical speed to -0.2 to sink.
		if(KeyClientEvent.settings.f_92090_.m_90857_()&&
				!player.m_20096_()&&player.m_20068_()&&
				(upCan||leftCan||rightCan||downCan)) {
			//下蹲下落
			player.m_20334_(player.m_20184_().f_82479_,
							-0.2d,
							player.m_20184_().f_82481_);
			return;
		}
		// A movement key climbs only when the block on that side is climbable; forward, left,
		// right and back are tried in that order, and the first match wins.
		if(KeyClientEvent.settings.f_92085_.m_90857_()&&upCan) {
			upMove();
			return;
		}
		if(KeyClientEvent.settings.f_92086_.m_90857_()&&leftCan) {
			upMove();
			return;
		}
		if(KeyClientEvent.settings.f_92088_.m_90857_()&&rightCan) {
			upMove();
			return;
		}
		if(KeyClientEvent.settings.f_92087_.m_90857_()&&downCan) {
			upMove();
			return;
		}
		// With no key acting but a climbable neighbour, vertical speed is zeroed so the player
		// hangs in place.
		if(upCan||downCan||leftCan||rightCan) {
			player.m_20334_(player.m_20184_().f_82479_,
					0d,
					player.m_20184_().f_82481_);
			return;
		}

		// Reaching here means no neighbour is climbable; gravity is restored whenever the player
		// is weightless, whether in the air or on the ground.
		if(!player.m_20096_()&&player.m_20068_()&&
				!upCan&&
				!downCan&&
				!leftCan&&
				!rightCan) {
			player.m_20242_(false);
		}
		else if(player.m_20096_()&&player.m_20068_()){
	        player.m_20242_(false);	
		}
	}
	/**
	 * A position counts as walkable for fluid f_76193_ or f_76192_, as long as the block state
	 * fails the m_280555_ check.
	 */
	public boolean thinkWaterCanWalk(Level level,BlockPos blockPos) {
		BlockState blockState=level.m_8055_(blockPos);
	    FluidState fluidState = level.m_6425_(blockPos);
	    return (fluidState.m_192917_(Fluids.f_76193_)||
	    		fluidState.m_192917_(Fluids.f_76192_))
	    		&&!blockState.m_280555_();
	}
	/**
	 * Carries the three results of checkSteadyNormalFastPush, read by updatePlayerMovement to pick
	 * the vertical speed.
	 */
	public record FindWater(boolean steadyCheck, boolean pushUpFast, boolean pushUpNormal) {}
	public FindWater checkSteadyNormalFastPush(Player player) {
        int blockX = (int) Math.floor(player.m_20185_());
        int blockZ = (int) Math.floor(player.m_20189_());
        // The rounding offsets pick different rows; at y = 63.0, steadyCheck reads row 62 (just
        // below the feet), while pushUpNormal and pushUpFast both read row 63.
        int blockY = (int) Math.round(player.m_20186_()-0.56f);
        boolean steadyCheck = thinkWaterCanWalk(player.m_9236_(), new BlockPos(blockX, blockY, blockZ));
        int block2 = (int) Math.round(player.m_20186_());
        int beforeBlock2 = (int) Math.round(player.f_19855_);
        boolean pushUpFast = thinkWaterCanWalk(player.m_9236_(), new BlockPos(blockX, block2, blockZ));
        // Runs only on the client, and only when the player moved down since the last tick
        // (f_19855_ above the current y).
        if(player.m_9236_().m_5776_()&&player.f_19855_ > player.m_20186_()) {
            boolean beforeYCheck = thinkWaterCanWalk(player.m_9236_(), new BlockPos(blockX, beforeBlock2, blockZ));
            // Landing from above the water: the previous row was not water, the row below is, and
            // the drop was under 0.9. Vertical speed is then zeroed and the player is set 0.05
            // above row block2.
            if(!beforeYCheck && steadyCheck && player.f_19855_-player.m_20186_() < 0.9f) {
            	Vec3 vec=player.m_20184_();
                player.m_6001_(vec.m_7096_(), 0.0F, vec.m_7094_());
                player.m_6034_(player.m_20185_(), block2+0.05f, player.m_20189_());
            }
            else {
				// Any other downward move inside or through water cancels the steady hold for this
				// call.
				steadyCheck=false;
            }
        }
        int block3 = (int) Math.round(player.m_20186_()-0.47f);
        boolean pushUpNormal = thinkWaterCanWalk(player.m_9236_(), new BlockPos(blockX, block3, blockZ));
        return new FindWater(steadyCheck,pushUpFast,pushUpNormal);
	}
	private void updatePlayerMovement(Player player) {
        FindWater checks = checkSteadyNormalFastPush(player);
        Vec3 vec=player.m_20184_();
        double resultingYSpeed = vec.m_7098_();
        // Fast takes priority, then normal, then steady; for example, a speed of -0.1 becomes 0.1
        // with pushUpFast, while 0.5 would become 0.7 and is capped to 0.6.
        if (checks.pushUpFast) {
            resultingYSpeed += 0.2;
            if (resultingYSpeed > 0.6) {
                resultingYSpeed = 0.6;
            }
        } else if (checks.pushUpNormal) {
            resultingYSpeed += 0.1;
            if (resultingYSpeed > 0.2) {
                resultingYSpeed = 0.2;
            }
        } else if (checks.steadyCheck && resultingYSpeed < 0.0D) {
            resultingYSpeed = 0.0D;
    		player.m_183634_();
    		player.m_6853_(true);
            if(player.m_21255_()){
                player.m_36321_();
            }
    		// Moves f_36100_ 40% of the way toward the horizontal speed capped at 0.1; starting
    		// from 0 with speed 0.3, it becomes 0.04.
    		float f = (float)Math.min(0.1, player.m_20184_().m_165924_());
    		player.f_36100_ += (f - player.f_36100_) * 0.4f;
        }
        // Horizontal speed is kept and only the vertical component is replaced.
        player.m_6001_(vec.m_7096_(), resultingYSpeed, vec.m_7094_());
	}
}
