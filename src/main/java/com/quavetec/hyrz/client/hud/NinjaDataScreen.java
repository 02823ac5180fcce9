/*
 * Shows the local player's ninja data from NinjaLocalInfo in a 165 by 118 textured panel: page 1
 * lists level, max chakra and family names, and each later page lists seven studied jutsu as name
 * and key. Two page buttons sit below the panel and eight eye buttons in two columns beside it;
 * each eye button only sends a packet through ModNetwork that changes one of four values by +1 or
 * -1. The buttons are built in m_7856_, and m_88315_ draws them and recomputes maxPage from
 * NinjaLocalInfo on every call. openScreen reuses one static instance, so nowPage survives closing
 * and reopening.
 */
package com.quavetec.hyrz.client.hud;

import com.quavetec.hyrz.networking.ModNetwork;
import com.quavetec.hyrz.publicpool.JutsuQuotePool;
import com.quavetec.hyrz.publicpool.NetworkPacketPool;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class NinjaDataScreen extends Screen {

	/**
	 * Shared by openScreen; the constructor also stores itself here, so the most recently built
	 * screen is the one reopened.
	 */
	private static NinjaDataScreen instance;
	public final static ResourceLocation TEXTURE = new ResourceLocation("llpswhyrz", "textures/gui/screen/ninajadatascreen.png");
	public final static int textureWidth = 165;
	public final static int textureHeight = 118;

	/**
	 * Page 1 is the data page; page n of 2 or more shows jutsu entries starting at index (n - 2) ×
	 * 7.
	 */
	public int nowPage = 1;

	/**
	 * Recomputed by getMaxPage on each render; the value 2 holds only until the first render.
	 */
	public int maxPage = 2;
	public int pageShowJutsuNumber = 7;

	/**
	 * Resolved once when the screen object is built; because the instance is reused, these strings
	 * keep the value from that moment.
	 */
	public String levelFront = Component.m_237115_("llpswhyrz.level.front").getString();
	public String maxChakra = Component.m_237115_("llpswhyrz.gui.maxchakra").getString();
	public Button leftButton; // 左键更换页面
	public Button rightButton; // 右键更换页面
	public Button eyeLeftHAdd; // 左眼水平缩放
	public Button eyeLeftHRemove; // 左眼水平缩小
	public Button eyeLeftVAdd; // 左眼垂直展开
	public Button eyeLeftVRemove; // 左眼垂直缩小
	public Button eyeRightHAdd; // 右眼水平缩放
	public Button eyeRightHRemove; // 右眼水平缩小
	public Button eyeRightVAdd; // 右眼垂直展开
	public Button eyeRightVRemove; // 右眼垂直缩小

	public NinjaDataScreen()
	{
		super(Component.m_237115_("llpswhyrz.gui.ninjadata"));
		instance = this;
	}

	public static void openScreen()
	{
		if (instance == null) {
			instance = new NinjaDataScreen();
		}
		Minecraft.m_91087_().m_91152_(instance);

	}

	@Override
	protected void m_7856_()
	{
		// Places the page buttons 5 pixels below the panel's bottom edge: with height 240, (240 +
		// 118) / 2 + 5 = 184. They are 40 wide, the left one ending 5 left of centre and the right
		// one starting 5 right of it.
		int hei = (this.f_96544_ + textureHeight) / 2 + 5;
		leftButton = new Button.Builder(Component.m_237115_("llpswhyrz.gui.leftPage"), pButton ->
		{
			leftPageCallBack();

		}).m_252794_(this.f_96543_ / 2 - 45, hei).m_253046_(40, 20).m_253136_();
		this.m_7787_(leftButton);
		rightButton = new Button.Builder(Component.m_237115_("llpswhyrz.gui.rightPage"), pButton ->
		{
			rightPageCallBack();

		}).m_252794_(this.f_96543_ / 2 + 5, hei).m_253046_(40, 20).m_253136_();
		this.m_7787_(rightButton);

		// Eye buttons start level with the panel's top and step down by 25. The left column starts
		// at centre - 167 and is 80 wide, ending at centre - 87, about 5 pixels left of the
		// panel's left edge at centre - 82.5; the right column mirrors it at centre + 87.
		hei = (this.f_96544_ - textureHeight) / 2;
		eyeLeftHAdd = new Button.Builder(Component.m_237115_("llpswhyrz.gui.eyeLeftHAdd"), pButton ->
		{
			eyeLeftHAddCallBack();

		}).m_252794_(this.f_96543_ / 2 - 82 - 85, hei).m_253046_(80, 20).m_253136_();
		this.m_7787_(eyeLeftHAdd);

		eyeLeftVAdd = new Button.Builder(Component.m_237115_("llpswhyrz.gui.eyeLeftVAdd"), pButton ->
		{
			eyeLeftVAddCallBack();

		}).m_252794_(this.f_96543_ / 2 - 82 - 85, hei + 25).m_253046_(80, 20).m_253136_();
		this.m_7787_(eyeLeftVAdd);
		eyeRightHAdd = new Button.Builder(Component.m_237115_("llpswhyrz.gui.eyeRightHAdd"), pButton ->
		{
			eyeRightHAddCallBack();

		}).m_252794_(this.f_96543_ / 2 - 82 - 85, hei + 50).m_253046_(80, 20).m_253136_();
		this.m_7787_(eyeRightHAdd);
		eyeRightVAdd = new Button.Builder(Component.m_237115_("llpswhyrz.gui.eyeRightVAdd"), pButton ->
		{
			eyeRightVAddCallBack();

		}).m_252794_(this.f_96543_ / 2 - 82 - 85, hei + 75).m_253046_(80, 20).m_253136_();
		this.m_7787_(eyeRightVAdd);

		// The Remove buttons form the right column, each at the same height as its matching Add
		// button on the left.
		eyeLeftHRemove = new Button.Builder(Component.m_237115_("llpswhyrz.gui.eyeLeftHRemove"), pButton ->
		{
			eyeLeftHRemoveCallBack();

		}).m_252794_(this.f_96543_ / 2 + 82 + 5, hei).m_253046_(80, 20).m_253136_();
		this.m_7787_(eyeLeftHRemove);
		eyeLeftVRemove = new Button.Builder(Component.m_237115_("llpswhyrz.gui.eyeLeftVRemove"), pButton ->
		{
			eyeLeftVRemoveCallBack();

		}).m_252794_(this.f_96543_ / 2 + 82 + 5, hei + 25).m_253046_(80, 20).m_253136_();
		this.m_7787_(eyeLeftVRemove);
		eyeRightHRemove = new Button.Builder(Component.m_237115_("llpswhyrz.gui.eyeRightHRemove"), pButton ->
		{
			eyeRightHRemoveCallBack();

		}).m_252794_(this.f_96543_ / 2 + 82 + 5, hei + 50).m_253046_(80, 20).m_253136_();
		this.m_7787_(eyeRightHRemove);
		eyeRightVRemove = new Button.Builder(Component.m_237115_("llpswhyrz.gui.eyeRightVRemove"), pButton ->
		{
			eyeRightVRemoveCallBack();

		}).m_252794_(this.f_96543_ / 2 + 82 + 5, hei + 75).m_253046_(80, 20).m_253136_();
		this.m_7787_(eyeRightVRemove);
		super.m_7856_();
	}

	@Override
	public void m_88315_(GuiGraphics graphics, int pMouseX, int pMouseY, float pParTicks)
	{
		// Calls super first, then draws the panel and text over it; the buttons are drawn last
		// here by hand.
		super.m_88315_(graphics, pMouseX, pMouseY, pParTicks);
		int wid = (this.f_96543_ - textureWidth) / 2;
		int hei = (this.f_96544_ - textureHeight) / 2;
		// maxPage is refreshed before the page indicator is drawn, so the indicator matches the
		// current length of jutsuStudyKey.
		getMaxPage();
		renderBg(graphics, pMouseX, pMouseY, pParTicks, wid, hei);
		// nowPage 1 is the data page; any other value lists jutsu.
		if (nowPage == 1) {
			renderDataPage(graphics, pMouseX, pMouseY, pParTicks, wid, hei);
		} else {
			renderJutsuData(graphics, pMouseX, pMouseY, pParTicks, wid, hei);
		}
		// These fields are assigned only in m_7856_, so it must have run before this draw.
		leftButton.m_88315_(graphics, pMouseX, pMouseY, pParTicks);
		rightButton.m_88315_(graphics, pMouseX, pMouseY, pParTicks);
		eyeLeftHAdd.m_88315_(graphics, pMouseX, pMouseY, pParTicks); // 左眼水平缩放
		eyeLeftVAdd.m_88315_(graphics, pMouseX, pMouseY, pParTicks); // 左眼垂直展开
		eyeRightHAdd.m_88315_(graphics, pMouseX, pMouseY, pParTicks); // 右眼水平缩放
		eyeRightVAdd.m_88315_(graphics, pMouseX, pMouseY, pParTicks); // 右眼垂直展开

		eyeLeftHRemove.m_88315_(graphics, pMouseX, pMouseY, pParTicks); // 左眼水平缩小
		eyeLeftVRemove.m_88315_(graphics, pMouseX, pMouseY, pParTicks); // 左眼垂直缩小
		eyeRightHRemove.m_88315_(graphics, pMouseX, pMouseY, pParTicks); // 右眼水平缩小
		eyeRightVRemove.m_88315_(graphics, pMouseX, pMouseY, pParTicks); // 右眼垂直缩小

	}

	private void getMaxPage()
	{
		// Requires setJutsuData to have run, since jutsuStudyKey starts null.
		int length = NinjaLocalInfo.Instance().jutsuStudyKey.length;
		// maxPage is the jutsu page count rounded up plus one for the data page: 10 keys gives 10
		// / 7 = 1, the remainder 3 lifts it to 2, then the data page makes 3; no keys gives 1.
		maxPage = length / pageShowJutsuNumber;
		if ((length - (maxPage * pageShowJutsuNumber)) > 0) {
			maxPage++;
		}
		maxPage++;

	}

	private void renderBg(GuiGraphics graphics, int pMouseX, int pMouseY, float pParTicks, int wid, int hei)
	{
		graphics.m_280246_(1.0f, 1.0f, 1.0f, 1.0f);
		// Draws the whole texture at 165 by 118 from the panel's top-left corner.
		graphics.m_280163_(TEXTURE, wid, hei, 0.0F, 0.0F, textureWidth, textureHeight, textureWidth, textureHeight);
		hei = hei + 10;
		// The title is centred 10 pixels below the panel top; the page indicator, such as "2/3",
		// is centred 20 pixels above its bottom.
		graphics.m_280653_(this.f_96547_, Component.m_237115_("llpswhyrz.gui.ninjadata"), this.f_96543_ / 2, hei, 0xffffffff);
		hei = (this.f_96544_ + textureHeight) / 2 - 20;
		graphics.m_280137_(this.f_96547_, nowPage + "/" + maxPage, this.f_96543_ / 2, hei, 0xffffffff);

	}

	private void renderDataPage(GuiGraphics graphics, int pMouseX, int pMouseY, float pParTicks, int wid, int hei)
	{
		wid = wid + 10;
		// Three lines, 10 pixels apart, starting 10 in and 25 down from the panel corner.
		hei = hei + 25;
		graphics.m_280488_(this.f_96547_, levelFront + NinjaLocalInfo.Instance().ninjaLevelStr, wid, hei, 0xffffffff);
		hei = hei + 10;
		graphics.m_280488_(this.f_96547_, maxChakra + NinjaLocalInfo.Instance().maxChakra, wid, hei, 0xffffffff);
		hei = hei + 10;
		graphics.m_280488_(this.f_96547_, NinjaLocalInfo.Instance().ninjaFamilyName, wid, hei, 0xffffffff);
	}

	private void renderJutsuData(GuiGraphics graphics, int pMouseX, int pMouseY, float pParTicks, int wid, int hei)
	{
		wid = wid + 10;
		hei = hei + 25;
		// Page 3 starts at index 7 and shows up to indices 7 to 13; the loop stops at the end of
		// jutsuStudyKey, so a page past the end after the list shrank draws nothing.
		int begin = (nowPage - 2) * pageShowJutsuNumber;
		for (int i = 0; i < pageShowJutsuNumber; i++) {
			int index = begin + i;
			if (index >= NinjaLocalInfo.Instance().jutsuStudyKey.length) {
				return;
			}
			String data = NinjaLocalInfo.Instance().jutsuStudyName[index];
			// Name and key share an index because setJutsuData fills both arrays together.
			data = data + " : " + NinjaLocalInfo.Instance().jutsuStudyKey[index];
			graphics.m_280488_(this.f_96547_, data, wid, hei, 0xffffffff);
			hei = hei + 10;
		}

	}

	private void leftPageCallBack()
	{
		// Clamps to the data page, so the page number never drops below 1.
		if (nowPage <= 1) {
			return;
		}
		nowPage--;

	}

	private void rightPageCallBack()
	{
		// Stops at maxPage as last computed during render.
		if (nowPage >= maxPage) {
			return;
		}
		nowPage++;
	}

	private void eyeLeftHAddCallBack()
	{
		// The third to sixth floats are the left horizontal, left vertical, right horizontal and
		// right vertical deltas in that order; each eye button sets exactly one of them to +1 or
		// -1 and leaves the rest 0, and all eight send the same two leading zeros, the player's
		// m_20148_ value and XIELUNYANJUTSU.selfAction.
		ModNetwork.sendToServer(NetworkPacketPool.getCallServerRenderEyePacket(0, 0, 1.0f, 0.0f, 0.0f, 0.0f, Minecraft.m_91087_().f_91074_.m_20148_(), JutsuQuotePool.XIELUNYANJUTSU.selfAction));

	}

	private void eyeLeftVAddCallBack()
	{
		// Only the fourth float, the left vertical delta, is +1 here.
		ModNetwork.sendToServer(NetworkPacketPool.getCallServerRenderEyePacket(0, 0, 0.0f, 1.0f, 0.0f, 0.0f, Minecraft.m_91087_().f_91074_.m_20148_(), JutsuQuotePool.XIELUNYANJUTSU.selfAction));

	}

	private void eyeLeftHRemoveCallBack()
	{
		ModNetwork.sendToServer(NetworkPacketPool.getCallServerRenderEyePacket(0, 0, -1.0f, 0.0f, 0.0f, 0.0f, Minecraft.m_91087_().f_91074_.m_20148_(), JutsuQuotePool.XIELUNYANJUTSU.selfAction));

	}

	private void eyeLeftVRemoveCallBack()
	{
		ModNetwork.sendToServer(NetworkPacketPool.getCallServerRenderEyePacket(0, 0, 0.0f, -1.0f, 0.0f, 0.0f, Minecraft.m_91087_().f_91074_.m_20148_(), JutsuQuotePool.XIELUNYANJUTSU.selfAction));

	}

	private void eyeRightHAddCallBack()
	{
		// Right-eye buttons use the fifth and sixth floats instead of the third and fourth.
		ModNetwork.sendToServer(NetworkPacketPool.getCallServerRenderEyePacket(0, 0, 0.0f, 0.0f, 1.0f, 0.0f, Minecraft.m_91087_().f_91074_.m_20148_(), JutsuQuotePool.XIELUNYANJUTSU.selfAction));

	}

	private void eyeRightVAddCallBack()
	{
		ModNetwork.sendToServer(NetworkPacketPool.getCallServerRenderEyePacket(0, 0, 0.0f, 0.0f, 0.0f, 1.0f, Minecraft.m_91087_().f_91074_.m_20148_(), JutsuQuotePool.XIELUNYANJUTSU.selfAction));
	}

	private void eyeRightHRemoveCallBack()
	{
		ModNetwork.sendToServer(NetworkPacketPool.getCallServerRenderEyePacket(0, 0, 0.0f, 0.0f, -1.0f, 0.0f, Minecraft.m_91087_().f_91074_.m_20148_(), JutsuQuotePool.XIELUNYANJUTSU.selfAction));

	}

	private void eyeRightVRemoveCallBack()
	{
		ModNetwork.sendToServer(NetworkPacketPool.getCallServerRenderEyePacket(0, 0, 0.0f, 0.0f, 0.0f, -1.0f, Minecraft.m_91087_().f_91074_.m_20148_(), JutsuQuotePool.XIELUNYANJUTSU.selfAction));

	}

}
