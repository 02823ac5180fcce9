/*
 * Server-side handler that replaces the entity returned by player.m_20202_() with the next or
 * previous Susanoo grade. The client sets addGrade through setData, toBytes writes it as a single
 * boolean, and the buffer constructor reads it back. handle defers all work through enqueueWork
 * and drops requests that have no sender or no NinjaPower. The first instanceof branch that
 * matches does its swap and returns, so one packet moves at most one grade.
 */
package com.quavetec.hyrz.networking.packet;

import com.quavetec.hyrz.capacity.NinjaPowerManager;
import com.quavetec.hyrz.capacity.NinjaPower;
import com.quavetec.hyrz.entity.ModEntity;
import com.quavetec.hyrz.entity.entities.jutsu.SusanooEntity;
import com.quavetec.hyrz.entity.entities.jutsu.SusanooGrade2Entity;
import com.quavetec.hyrz.entity.entities.jutsu.SusanooGrade3Entity;
import com.quavetec.hyrz.entity.entities.jutsu.SusanooGrade4Entity;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.NetworkEvent;

public class CallServerUpdateSusanooGradePacket {

	/**
	 * Direction of the change: true steps up a grade and false steps down. It defaults to false,
	 * so a packet sent without calling setData asks for a step down.
	 */
	private boolean addGrade = false;

	public CallServerUpdateSusanooGradePacket() {

	}

	public void setData(boolean data) {
		this.addGrade = data;
	}

	public CallServerUpdateSusanooGradePacket(FriendlyByteBuf buf) {
		addGrade = buf.readBoolean();
	}

	public void toBytes(FriendlyByteBuf buf) {
		buf.writeBoolean(this.addGrade);
	}

	/**
	 * Returns true as soon as the work is queued, so the result says nothing about whether a swap
	 * happened.
	 */
	public boolean handle(Supplier<NetworkEvent.Context> supplier) {
		final var context = supplier.get();
		context.enqueueWork(() -> {
			ServerPlayer player = context.getSender();
			if (player == null)
				return;
			NinjaPower ninjaPower = NinjaPowerManager.getNinjaPower(player);
			if (ninjaPower == null)
				return;

			Level world = player.m_9236_();
			// Up steps are checked for grade 1, then 2, then 3. A player whose m_20202_ result is
			// a grade 4 entity, or null, matches no branch and nothing changes.
			if (addGrade) {
				// 1->2
				if (player.m_20202_() != null) {
					var vehicle = player.m_20202_();
					if (vehicle instanceof SusanooEntity susanooEntity) {
						// Every swap follows the same order: call m_8127_ on the player and
						// m_146870_ on the old entity, then build the new one. The new entity gets
						// the player's m_20185_/m_20186_/m_20189_ and m_146908_ values, is added
						// with world.m_7967_, and is passed to player.m_20329_ before the stored
						// susanooColorR/G/B are applied.
						player.m_8127_();
						susanooEntity.m_146870_();
						SusanooGrade2Entity susanooGrade2Entity = new SusanooGrade2Entity(ModEntity.SUSANOO2.get(), world);
						susanooGrade2Entity.m_6034_(player.m_20185_(), player.m_20186_(), player.m_20189_());
						susanooGrade2Entity.m_146922_(player.m_146908_());
						world.m_7967_(susanooGrade2Entity);
						player.m_20329_(susanooGrade2Entity);
						susanooGrade2Entity.setRender(ninjaPower.susanooColorR, ninjaPower.susanooColorG, ninjaPower.susanooColorB);
						return;
					}
				}

				// 2->3
				if (player.m_20202_() != null) {
					var vehicle = player.m_20202_();
					if (vehicle instanceof SusanooGrade2Entity susanooEntity) {
						player.m_8127_();
						susanooEntity.m_146870_();
						SusanooGrade3Entity susanooGrade3Entity = new SusanooGrade3Entity(ModEntity.SUSANOO3.get(), world);
						susanooGrade3Entity.m_6034_(player.m_20185_(), player.m_20186_(), player.m_20189_());
						susanooGrade3Entity.m_146922_(player.m_146908_());
						world.m_7967_(susanooGrade3Entity);
						// Grades 3 and 4 also receive setType from NinjaPower, applied before
						// m_20329_, while setRender comes after. Grades 1 and 2 get only the
						// colours.
						susanooGrade3Entity.setType(ninjaPower.getSusanooType());
						player.m_20329_(susanooGrade3Entity);
						susanooGrade3Entity.setRender(ninjaPower.susanooColorR, ninjaPower.susanooColorG, ninjaPower.susanooColorB);
						return;
					}
				}

				// 3->4
				if (player.m_20202_() != null) {
					var vehicle = player.m_20202_();
					if (vehicle instanceof SusanooGrade3Entity susanooEntity) {
						player.m_8127_();
						susanooEntity.m_146870_();
						SusanooGrade4Entity susanooGrade4Entity = new SusanooGrade4Entity(ModEntity.SUSANOO4.get(), world);
						susanooGrade4Entity.m_6034_(player.m_20185_(), player.m_20186_(), player.m_20189_());
						susanooGrade4Entity.m_146922_(player.m_146908_());
						world.m_7967_(susanooGrade4Entity);
						susanooGrade4Entity.setType(ninjaPower.getSusanooType());
						player.m_20329_(susanooGrade4Entity);
						susanooGrade4Entity.setRender(ninjaPower.susanooColorR, ninjaPower.susanooColorG, ninjaPower.susanooColorB);
						return;
					}
				}

			} else {

				// 2->1
				if (player.m_20202_() != null) {
					var vehicle = player.m_20202_();
					if (vehicle instanceof SusanooGrade2Entity susanooEntity) {
						player.m_8127_();
						susanooEntity.m_146870_();
						SusanooEntity susanoo1Entity = new SusanooEntity(ModEntity.SUSANOO.get(), world);
						susanoo1Entity.m_6034_(player.m_20185_(), player.m_20186_(), player.m_20189_());
						susanoo1Entity.m_146922_(player.m_146908_());
						world.m_7967_(susanoo1Entity);
						player.m_20329_(susanoo1Entity);
						susanoo1Entity.setRender(ninjaPower.susanooColorR, ninjaPower.susanooColorG, ninjaPower.susanooColorB);
						return;
					}
				}

				// 3->2
				if (player.m_20202_() != null) {
					var vehicle = player.m_20202_();
					if (vehicle instanceof SusanooGrade3Entity susanooEntity) {
						player.m_8127_();
						susanooEntity.m_146870_();
						SusanooGrade2Entity susanooGrade2Entity = new SusanooGrade2Entity(ModEntity.SUSANOO2.get(), world);
						susanooGrade2Entity.m_6034_(player.m_20185_(), player.m_20186_(), player.m_20189_());
						susanooGrade2Entity.m_146922_(player.m_146908_());
						world.m_7967_(susanooGrade2Entity);
						player.m_20329_(susanooGrade2Entity);
						susanooGrade2Entity.setRender(ninjaPower.susanooColorR, ninjaPower.susanooColorG, ninjaPower.susanooColorB);
						return;
					}
				}

				// 4->3
				if (player.m_20202_() != null) {
					var vehicle = player.m_20202_();
					if (vehicle instanceof SusanooGrade4Entity susanooEntity) {
						player.m_8127_();
						susanooEntity.m_146870_();
						SusanooGrade3Entity susanooGrade3Entity = new SusanooGrade3Entity(ModEntity.SUSANOO3.get(), world);
						susanooGrade3Entity.m_6034_(player.m_20185_(), player.m_20186_(), player.m_20189_());
						susanooGrade3Entity.m_146922_(player.m_146908_());
						world.m_7967_(susanooGrade3Entity);
						susanooGrade3Entity.setType(ninjaPower.getSusanooType());
						player.m_20329_(susanooGrade3Entity);
						susanooGrade3Entity.setRender(ninjaPower.susanooColorR, ninjaPower.susanooColorG, ninjaPower.susanooColorB);
						return;
					}
				}

				// 1 end
				if (player.m_20202_() != null) {
					var vehicle = player.m_20202_();
					if (vehicle instanceof SusanooEntity susanooEntity) {
						player.m_8127_();
						susanooEntity.m_146870_();
					}
				}

			}
		});

		return true;
	}
}
