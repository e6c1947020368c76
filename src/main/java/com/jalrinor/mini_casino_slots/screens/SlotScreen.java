/*
 * Runs a three-by-three slot machine driven by update each frame. Each frame refreshes the labels
 * and the bonus, then advances a state machine: 0 takes input, 1 waits until every ReelSymbol is
 * revealed, and 2 re-enables the buttons. A bet takes eight times the stake and draws new ids into
 * reelIds. Once the reels stop, WinLineFinder over the same grid both draws the line markers and
 * sums the reward. Money, bet and the bonus time are read from the "Slots" preferences at
 * construction and saved after each payout and bonus claim.
 */
package com.jalrinor.mini_casino_slots.screens;

import com.jalrinor.mini_casino_slots.R;
import com.jalrinor.mini_casino_slots.assets.Fonts;
import com.jalrinor.mini_casino_slots.assets.Sounds;
import com.jalrinor.mini_casino_slots.assets.Strings;
import com.jalrinor.mini_casino_slots.assets.textures.Regions;
import com.jalrinor.mini_casino_slots.assets.textures.Textures;
import com.jalrinor.mini_casino_slots.core.GameConstants;
import com.jalrinor.mini_casino_slots.core.slots.SymbolTable;
import com.jalrinor.mini_casino_slots.core.slots.WinLineFinder;
import com.jalrinor.mini_casino_slots.ui.ImageWidget;
import com.jalrinor.mini_casino_slots.ui.Widget;
import com.jalrinor.mini_casino_slots.ui.stage.controls.widgets.CountdownWidget;
import com.jalrinor.mini_casino_slots.ui.stage.controls.widgets.Button;
import com.jalrinor.mini_casino_slots.ui.stage.controls.text.FontLabel;
import com.jalrinor.mini_casino_slots.ui.stage.controls.text.ScrollingLabel;
import com.jalrinor.mini_casino_slots.widgets.ReelSymbol;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

import java.util.ArrayList;
import java.util.Calendar;

public class SlotScreen extends BaseScreen {

    /**
     * Step added to bet by each of the six adjust buttons, by index. Indices 0 to 2 use the left
     * arrow and 3 to 5 the right arrow, and only positive steps are labelled with a plus sign.
     */
    private final static int[] BET_STEPS = new int[]{-100, -10, -1, 1, 10, 100};

    /**
     * Centre of the middle grid cell, set by layoutSizes. The other cells sit one symbolSize to
     * either side of it.
     */
    private float reelCenterX;
    private float reelCenterY;
    private Widget uiRoot;
    private Widget reelRoot;
    private Widget balancePanel;
    private FontLabel moneyLabel;
    private FontLabel betLabel;
    private FontLabel totalLabel;
    private FontLabel rewardLabel;
    private Button spinButton;
    private Button helpButton;
    private CountdownWidget bonusTimer;
    private Widget tutorialRoot;

    /**
     * 0 is idle and taking input, 1 means reels are running, and 2 is one settling frame before
     * the buttons come back.
     */
    private int state = 0;
    /**
     * These defaults are replaced by loadProgress, which uses the same values when nothing is
     * saved yet.
     */
    private int money = 1000;
    private int bet = 10;
    private int lastWin = 0;
    /**
     * Side of one grid cell, a quarter of the screen width; it stays zero until layoutSizes runs
     * at the end of the constructor.
     */
    private float symbolSize = 0;
    /**
     * Epoch milliseconds of the last bonus claim, or 0 if never claimed; the countdown is given
     * this value in seconds.
     */
    private long bonusTime = 0;
    private long videoTime = 0;
    private int idleFrames = 0;

    /**
     * Indexed [column][row]: the first index moves a cell along x and the second along y, as
     * createReels places them.
     */
    private ReelSymbol[][] reels;
    /**
     * Symbol id per cell, indexed like reels. Ids 0 to 3 are ordinary symbols, and 100 to 102 are
     * the specials counted wherever they land.
     */
    private int[][] reelIds;
    /**
     * Win-line markers added by showWin, kept so clearSymbols can remove them before the next spin
     * or when help is opened.
     */
    private ArrayList<Widget> symbolActors = new ArrayList<>();
    private ArrayList<Button> betAdjustButtons = new ArrayList<>();

    public SlotScreen(){
        // рассчитываем размеры сцены
        float h = GameConstants.screenHeight - GameConstants.frameCount;
        float w = GameConstants.screenWidth;
        // Width is capped at 500/800 of the height. With h 1600 the cap is 1000, so a 1080-wide
        // screen uses 1000 while narrower screens keep their own width.
        float aspect = 500f * h / 800f;
        if (w > aspect) {
            w = aspect;
        }
        // выравниваем размеры и позицию
        setSize(w, h);
        // Centres the narrowed area: a 1080 screen with w 1000 shifts it by 40.
        translate((GameConstants.screenWidth - w) / 2f, 0);
        Sounds.playMusic(Sounds.music);
        // Progress must load before buildHud, which shows money and bet and starts the countdown
        // from bonusTime.
        loadProgress();

        addBackground();// задний фон
        createLayers();// создаём слои
        buildHud();// размещаем графику и тексты
        // Runs after the final setSize because it reads getWidth and getHeight. No reels exist
        // yet; they are created on the first bet.
        layoutSizes();
    }

    private void layoutSizes() {
        // A width of 500 gives 125-unit cells, centred at x 250 and at 38% of the height.
        symbolSize = getWidth() * 0.25f;
        reelCenterX = getWidth() * 0.5f;
        reelCenterY = getHeight() * 0.38f;
    }

    /**
     * Applies the step of the highest-indexed adjust button that reports pressable, so each call
     * changes bet by one step at most.
     */
    private void adjustBet() {
        int index = -1;
        for (int i = 0; i < 6; i++) {
            if (betAdjustButtons.get(i).isPressable()) {
                index = i;
            }
        }
        if (index == -1) return;
        int delta = BET_STEPS[index];
        bet += delta;
        // A rise is undone if the eight-line total would exceed money, while drops always apply.
        // With money 500 and bet 60, +10 gives a total of 560, so bet returns to 60.
        if (money < getTotalBet() && delta > 0) bet -= delta;
        // Drops can overshoot below 1, e.g. bet 5 with -10 gives -5, so bet is clamped to 1.
        if (bet < 1) {
            bet = 1;
        }
    }

    /**
     * Runs once per spin after the reels stop. The stake was already taken in placeBet, so only
     * the reward is added here, kept for the reward label and saved.
     */
    private void resolveSpin() {
        int reward = calculateWin();

        // idleFrames counts spins in a row with no reward and returns to zero on any win; a win
        // also plays buySound.
        if (reward > 0) {
            idleFrames = 0;
            Sounds.playSound(Sounds.buySound);
        } else {
            idleFrames++;
        }

        money += reward;
        lastWin = reward;
        saveProgress();
    }

    /**
     * Each line found pays bet times the payout of its first symbol, then every special id adds
     * its per-cell amount. With bet 10, one line paying 5 and two cells of a special paying 2, the
     * reward is 50 + 40 = 90.
     */
    private int calculateWin() {
        WinLineFinder w = new WinLineFinder(reelIds, 3, 3);
        int reward = 0;
        for (int i = 0; i < w.getLineCount(); i++) {
            reward += bet * SymbolTable.getSymbolPayout(w.getFirstSymbol(i));
        }
        // особые символы платят за каждое появление
        for (int i = 100; i < 103; i++) {
            reward += w.countSymbol(i) * bet * SymbolTable.getSymbolPayout(i);
        }
        return reward;
    }

    /**
     * Runs every frame before the state switch, in every state, so the labels follow money and bet
     * and the bonus can be claimed even mid-spin.
     */
    private void refreshAll() {
        updateLabels();
        collectBonus();
    }

    /**
     * When the countdown reports pressable, the claim adds 1000 and stores now as the claim time.
     * It restarts the countdown in seconds with the same 3599 used in buildHud, and saves at once
     * so the claim time persists.
     */
    private void collectBonus() {
        if (bonusTimer.isPressable()) {
            Sounds.playSound(Sounds.buySound);
            money += 1000;
            bonusTime = Calendar.getInstance().getTimeInMillis();
            bonusTimer.setTiming(bonusTime / 1000, 3599);
            saveProgress();
        }
    }

    /**
     * A spin needs money for the whole eight-line total, not just the bet.
     */
    private boolean canBet() {
        return money >= getTotalBet();
    }

    /**
     * Called every frame through refreshAll and once at the end of buildHud. Amounts end in a
     * dollar sign, and the total is shown as bet times eight.
     */
    private void updateLabels() {
        moneyLabel.setText(money + "$");
        moneyLabel.setPosition(0.5f, 0.5f);

        betLabel.setText(bet + "$");
        betLabel.setPosition(0.5f, 0.5f);

        totalLabel.setText(getTotalBet() + "$");
        totalLabel.setPosition(0.5f, 0.5f);

        rewardLabel.setText(lastWin + "$");
        rewardLabel.setPosition(0.5f, 0.5f);
    }

    /**
     * Adds one divider per winning line to reelRoot, starting at the grid centre. Type 0 moves
     * along y and type 1 along x by (index - 1) cells, and type 1 also turns 90 degrees. Type 2 is
     * widened and turned 45 degrees for index 0, -45 otherwise. For example, type 0 with index 2
     * moves +symbolSize in y, onto the row with j 2.
     */
    private void showWin() {
        WinLineFinder w = new WinLineFinder(reelIds, 3, 3);
        for (int i = 0; i < w.getLineCount(); i++) {
            Widget actor = new Widget(Regions.divider);
            reelRoot.insertActor(actor, reels[0][0]);
            actor.setWidthScaled(0.8125f);
            actor.setPosition(0.5f, 0.38f);
            symbolActors.add(actor);
            switch (w.getLineType(i)) {
                case 0:
                    actor.moveY(symbolSize * (w.getLineIndex(i) - 1));
                    break;
                case 1:
                    actor.moveX(symbolSize * (w.getLineIndex(i) - 1));
                    actor.addRotation(90);
                    break;
                case 2:
                    actor.setWidthScaled(1.0875f);
                    actor.setPosition(0.5f, 0.38f);
                    actor.addRotation(w.getLineIndex(i) == 0 ? 45 : -45);
                    break;
            }
        }
    }

    /**
     * Returns at the first reel whose isRevealed gives false, so the reels after it are not
     * called in that frame.
     */
    private boolean allReelsStopped() {
        for (int x = 0; x < 3; x++) {
            for (int y = 0; y < 3; y++) {
                if (!reels[x][y].isRevealed()) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Hides the help panel, takes the total from money, disables input and replaces the old grid
     * and markers. It then enters state 1 so update polls allReelsStopped. Nothing is saved here;
     * saving waits for resolveSpin.
     */
    private void placeBet() {
        uiRoot.removeActor(tutorialRoot);
        money -= getTotalBet();
        setButtonsEnabled(false);
        clearSymbols();
        createReels();
        state = 1;
    }

    /**
     * The stake covers the eight lines shown on the lines panel, so bet 10 costs 80.
     */
    private int getTotalBet() {
        return bet * 8;
    }

    /**
     * reels is null until the first bet, and help can call this before any grid exists. Markers
     * are removed one by one, then the list is emptied.
     */
    private void clearSymbols() {
        if (reels != null) {
            for (int i = 0; i < 3; i++) {
                for (int j = 0; j < 3; j++) {
                    reelRoot.removeActor(reels[i][j]);
                }
            }
        }
        for (int i = 0; i < symbolActors.size(); i++) {
            reelRoot.removeActor(symbolActors.get(i));
        }
        symbolActors.clear();
    }

    /**
     * New arrays are made each spin. Ids are drawn first because each ReelSymbol takes its id at
     * construction. Cell [0][2] is centred -symbolSize in x and +symbolSize in y from the grid
     * centre.
     */
    private void createReels() {
        reels = new ReelSymbol[3][3];
        reelIds = new int[3][3];
        generateReelIds();
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 3; j++) {
                reels[i][j] = new ReelSymbol(symbolSize, reelIds[i][j], i, j);
                reelRoot.addActor(reels[i][j]);
                reels[i][j].setCenter(reelCenterX + (i - 1) * symbolSize, reelCenterY + (j - 1) * symbolSize);
            }
        }
    }

    /**
     * Builds a pool of ordinary ids 0 to 3 and makes three removal passes gated by Math.random. A
     * removal takes id 3 with probability 0.75 while it is present, otherwise a random position.
     * At most three removals leave at least one id, so the fill below never picks from an empty
     * list.
     */
    private void generateReelIds() {
        ArrayList<Integer> list = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            list.add(i);
        }
        for (int i = 0; i < 3; i++) {
            if (Math.random() < 0.05f / i) {
                int index = list.contains(3) && Math.random() > 0.25
                        ? list.indexOf(3)
                        : (int) Math.floor(Math.random() * list.size());
                // ArrayList.remove with an int removes by position, which is why id 3 is located
                // with indexOf first.
                list.remove(index);
            }
        }
        // Every cell takes a uniform pick from whatever the pool still holds.
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 3; j++) {
                reelIds[i][j] = list.get((int) Math.floor(Math.random() * list.size()));
            }
        }
        // Each cell then gives every special id its SymbolTable chance to overwrite it. A later id
        // replaces an earlier hit, so when 100 and 102 both hit the cell ends as 102.
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 3; j++) {
                for (int k = 100; k < 103; k++) {
                    if (Math.random() < SymbolTable.getSymbolChance(k)) {
                        reelIds[i][j] = k;
                    }
                }
            }
        }
    }

    /**
     * Covers the spin, help and all six adjust buttons, but not the bonus countdown.
     */
    private void setButtonsEnabled(boolean enabled) {
        spinButton.setEnabled(enabled);
        helpButton.setEnabled(enabled);
        for (Button btn : betAdjustButtons) {
            btn.setEnabled(enabled);
        }
    }

    /**
     * In state 0 an affordable spin press starts a bet, help clears the grid and shows the
     * tutorial, and adjustBet still runs in the same frame. State 1 waits for allReelsStopped,
     * then draws the markers and pays out once before moving on. State 2 spends a single frame
     * re-enabling buttons.
     */
    @Override
    public void update() {
        super.update();
        refreshAll();
        switch (state) {
            case 0:
                if (spinButton.isPressable() && canBet()) {
                    placeBet();
                }
                if (helpButton.isPressable()) {
                    clearSymbols();
                    // placeBet removes this panel again on the next spin.
                    uiRoot.addActor(tutorialRoot);
                }
                adjustBet();
                break;
            case 1:
                if (allReelsStopped()) {
                    showWin();
                    resolveSpin();
                    state = 2;
                }
                break;
            case 2:
                setButtonsEnabled(true);
                state = 0;
                break;
        }
    }

    /**
     * Missing keys fall back to 1000 money, bet 10 and zero timestamps, the same values as the
     * field defaults.
     */
    private void loadProgress() {
        System.out.println("Load");
        Preferences preferences = Gdx.app.getPreferences("Slots");
        money = preferences.getInteger("Money", 1000);
        bet = preferences.getInteger("Bet", 10);
        bonusTime = preferences.getLong("BonusTime", 0L);
        videoTime = preferences.getLong("VideoTime", 0L);
    }

    /**
     * flush writes the put values to storage; puts alone are not persisted.
     */
    private void saveProgress() {
        System.out.println("Save");
        Preferences preferences = Gdx.app.getPreferences("Slots");
        preferences.putInteger("Money", money);
        preferences.putInteger("Bet", bet);
        preferences.putLong("BonusTime", bonusTime);
        preferences.putLong("VideoTime", videoTime);
        preferences.flush();
    }

    /**
     * Two full-size layers added after the background. Reels and win markers go into reelRoot, and
     * the tutorial, buttons and most panels into uiRoot.
     */
    private void createLayers() {
        reelRoot = new Widget();
        addActor(reelRoot);
        reelRoot.fitToSize();
        uiRoot = new Widget();
        addActor(uiRoot);
        uiRoot.fitToSize();
    }

    /**
     * Builds the tutorial first, so it shows from launch until the first bet. The countdown starts
     * from the saved claim time in seconds, so the wait survives restarts. It ends with
     * updateLabels so amounts appear at once.
     */
    private void buildHud() {
        // окошко с подсказкой
        buildTutorial();

        // панель с балансом
        balancePanel = uiRoot.addPanel(Regions.greenButton, 0.35f, 0.5f, 0.08f);
        // денежки
        moneyLabel = new FontLabel(Fonts.titleFont, "");
        balancePanel.addActor(moneyLabel);
        // подпись баланса
        FontLabel label = new FontLabel(Fonts.font, Strings.getString(R.string.balance) + ":");
        balancePanel.addActor(label);
        label.setPosition(0.5f, -0.15f);

        // кнопка запуска
        spinButton = uiRoot.addButton(Regions.spinButton, 0.27f, 0.7f, 0.69f);
        spinButton.setText(Fonts.largeFont, Strings.getString(R.string.play));

        Widget p;
        // панель с количеством линий
        p = addPanel(Regions.betButton, 0.18f, 0.25f, 0.8f);
        // This "8" is fixed text and must stay in step with the multiplier in getTotalBet.
        p.addLabel(Fonts.titleFont, "8", 0.5f, 0.5f);
        p.addLabel(Fonts.font, Strings.getString(R.string.lines), 0.5f, -0.25f);

        // панель со ставкой
        p = addPanel(Regions.betButton, 0.18f, 0.5f, 0.8f);
        betLabel = p.addLabel(Fonts.titleFont, "", 0.5f, 0.5f);
        p.addLabel(Fonts.font, Strings.getString(R.string.bet), 0.5f, -0.25f);

        // панель с общей ставкой
        p = addPanel(Regions.betButton, 0.18f, 0.75f, 0.8f);
        totalLabel = p.addLabel(Fonts.titleFont, "", 0.5f, 0.5f);
        p.addLabel(Fonts.font, Strings.getString(R.string.total), 0.5f, -0.25f);

        // кнопки изменения ставки
        for (int i = 0; i < 6; i++) {
            // Six arrows start at 0.2 and are spaced 0.12 apart, so index 5 sits at 0.8. Their
            // list order matches BET_STEPS, which adjustBet relies on.
            Button button = uiRoot.addButton(i > 2
                    ? Regions.arrowRight
                    : Regions.arrowLeft,
                    0.075f, 0.2f + i * 0.12f, 0.875f);
            button.addLabel(Fonts.font,
                    (BET_STEPS[i] > 0 ? "+" : "") + BET_STEPS[i],
                    0.5f, 1.2f);
            betAdjustButtons.add(button);
        }

        // кнопка с вопросом
        helpButton = uiRoot.addButton(Regions.helpButton, 0.08f, 0.1f, 0.7f);
        helpButton.setText(Fonts.largeFont, "?");

        // панель награды
        p = uiRoot.addPanel(Regions.greenButton, 0.3f, 0.35f, 0.7f);
        p.addLabel(Fonts.font, Strings.getString(R.string.reward), 0.5f, -0.2f);
        rewardLabel = p.addLabel(Fonts.titleFont, "", 0.5f, 0.5f);

        // бонус, доступный раз в час
        bonusTimer = new CountdownWidget(uiRoot, 0.2f, 0.15f, 0.085f, bonusTime / 1000, 3599, "+1000");
        bonusTimer.addLabel(Fonts.font, Strings.getString(R.string.bonus), 0.5f, -0.15f);

        updateLabels();
    }

    /**
     * A half-height panel placed at the grid's 0.38 height, so it covers the reels while shown.
     * Its backing is the closeButton region stretched to full size.
     */
    private void buildTutorial() {
        tutorialRoot = new Widget();
        uiRoot.addActor(tutorialRoot);
        tutorialRoot.setSize(getWidth(), getHeight() * 0.5f);
        tutorialRoot.setPosition(0.5f, 0.38f);

        Widget m;
        // полупрозрачная подложка
        m = new Widget(Regions.closeButton);
        tutorialRoot.addActor(m);
        m.setAlpha(0.5f);
        m.fitToSize();

        // символы с выплатами
        for (int k = 0; k < 4; k++) {
            for (int m2 = 0; m2 < 3; m2++) {
                tutorialRoot.addPanel(SymbolTable.getSymbolRegion(k), 0.1f, 0.55f - m2 * 0.1f, k * 0.12f + 0.1f);
                tutorialRoot.addLabel(Fonts.largeFont, "x" + SymbolTable.getSymbolPayout(k), 0.5f, k * 0.12f + 0.1f)
                        .setX(getWidth() * 0.6f);
            }
        }

        // особые символы
        for (int i = 100, n = 0; i < 103; i++, n++) {
            // The specials form a row at 0.35, 0.50 and 0.65, each with its payout label below.
            tutorialRoot.addPanel(SymbolTable.getSymbolRegion(i), 0.1f, 0.35f + 0.15f * n, 0.62f);
            tutorialRoot.addLabel(Fonts.largeFont, "x" + SymbolTable.getSymbolPayout(i), 0.35f + 0.15f * n, 0.75f);
        }
        // описание правил
        ScrollingLabel l = new ScrollingLabel(Fonts.titleFont, Strings.getString(R.string.tutorialDesc), tutorialRoot.getWidth() * 0.9f);
        // The label was given 90% of the panel width above, and it is placed near the top at 0.9.
        tutorialRoot.addActor(l);
        l.setPosition(0.5f, 0.9f);
    }

    // рисуем главный фон
    private void addBackground() {
        // Added first in the constructor, before both layers exist.
        addActor(new ImageWidget(Textures.backgroundTexture));
    }

}
