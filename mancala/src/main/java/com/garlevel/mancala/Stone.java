/*
 * Models one stone on a two-row mancala board: it works out where the stone rests in a pit or
 * store, draws it, and animates it between places with its own Animator. update is called
 * repeatedly and runs the first phase whose conditions hold: game-over settling, starting a move,
 * landing after a move, or landing after a capture. Stones coordinate only through shared static
 * state: the stones, movingStones and pendingStones lists in GameScreen.gameState, the board's
 * display pit counts and savedStores, and MancalaCanvas state. Once both movingStones and
 * pendingStones are empty, update also handles turn hand-off, tutorial and level progression, and
 * game over.
 */
package com.garlevel.mancala;

import com.garlevel.util.Animator;
import com.garlevel.util.FixedMath;
import com.garlevel.util.GameUtils;
import com.garlevel.util.SoundManager;
import javax.microedition.lcdui.Graphics;

public final class Stone {
	/**
	 * Current pit: rows 0 and 1 are the pit rows indexed by column; row and column both 50 mean
	 * the right store, and both -50 mean the left store.
	 */
	private int boardRow;
	private int boardCol;
	/**
	 * Destination of the next move, in the same coding; -1 means no destination and is set by the
	 * constructor and after a capture return.
	 */
	private int targetRow;
	private int targetCol;
	private int colour;
	/**
	 * Origin of the animation begun in update; returnToStart animates back here.
	 */
	private int startX;
	private int startY;
	/**
	 * True while the stone's move is underway; it keeps update from restarting the animation and
	 * gates the highlight in draw.
	 */
	public boolean moving;
	boolean highlighted = false;
	boolean animating = false;
	/**
	 * Resting draw position used while not animating; the nudge loops shift it by single pixels.
	 */
	int drawX;
	int drawY;
	/**
	 * Resting point picked when an animation starts; drawX/drawY snap to it on landing.
	 */
	private int homeX;
	private int homeY;
	/**
	 * Toggled once per matching stone in the nudge loops, so successive nudges alternate
	 * direction.
	 */
	private boolean flipped;

	public final void setStartX(int startX) {
		this.startX = startX;
	}

	public final void setStartY(int startY) {
		this.startY = startY;
	}

	/**
	 * Equality compares only the pit (row and column). Two stones lying in the same pit are
	 * therefore equal. The nudge loops in update depend on this to reach every stone sharing
	 * a pit.
	 */
	public final boolean equals(Object obj) {

		if (obj == null) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}

		Stone other = (Stone) obj;
		if (this.boardRow != other.boardRow) {
			return false;
		}
		if (this.boardCol != other.boardCol) {
			return false;
		}
		return true;
	}

	/**
	 * Angles in degrees for scattering stones around a pit or store centre: initPosition indexes
	 * them by colour, and the other code picks one at random.
	 */
	private static int[] angles = { 0, 90, 180, 270, 300, 90, 30, 240, 150,
			320, 60, 360, };

	private Animator animator;

	public Stone() {

	}

	/**
	 * initPosition uses the colour as the scatter angle index. Starting stones of different
	 * colours therefore sit apart in the same pit.
	 */
	public Stone(int boardRow, int boardCol, int startX, int startY, int colour) {
		this.boardRow = boardRow;
		this.boardCol = boardCol;
		this.startX = startX;
		this.startY = startY;
		targetRow = -1;
		targetCol = -1;

		this.colour = colour;

		initPosition();

		animator = new Animator();
	}

	public final void setTargetRow(int value) {
		targetRow = value;
	}

	public final void setTargetCol(int value) {
		targetCol = value;
	}

	/**
	 * Stones are centred on their coordinates. A colour outside 0..3 draws nothing.
	 */
	public final void draw(Graphics g) {

		// The resting image sits at drawX/drawY; while animating, the moving image follows the
		// animator instead.
		if (!animating) {

			if (colour == 0) {
				g.drawImage(Resources.stoneImage0.getImage(), drawX, drawY, Graphics.HCENTER | Graphics.VCENTER);
			} else if (colour == 1) {
				g.drawImage(Resources.stoneImage1.getImage(), drawX, drawY, Graphics.HCENTER | Graphics.VCENTER);
			} else if (colour == 2) {
				g.drawImage(Resources.stoneImage2.getImage(), drawX, drawY, Graphics.HCENTER | Graphics.VCENTER);
			} else if (colour == 3) {
				g.drawImage(Resources.stoneImage3.getImage(), drawX, drawY, Graphics.HCENTER | Graphics.VCENTER);
			}
		} else {

			// The highlight is drawn before the stone so it appears beneath it.
			if (highlighted) {
				if (moving) {
					// draw highlight
					g.drawImage(Resources.highlightImage.getImage(), animator.getHighlightX(),
							animator.getHighlightY(), Graphics.HCENTER | Graphics.VCENTER);
				}
			}

			if (colour == 0) {
				g.drawImage(Resources.movingStoneImage0.getImage(), animator.getX(),
						animator.getY(), Graphics.HCENTER | Graphics.VCENTER);
			}
			if (colour == 1) {
				g.drawImage(Resources.movingStoneImage1.getImage(), animator.getX(),
						animator.getY(), Graphics.HCENTER | Graphics.VCENTER);
			}
			if (colour == 2) {
				g.drawImage(Resources.movingStoneImage2.getImage(), animator.getX(),
						animator.getY(), Graphics.HCENTER | Graphics.VCENTER);
			}
			if (colour == 3) {
				g.drawImage(Resources.movingStoneImage3.getImage(), animator.getX(),
						animator.getY(), Graphics.HCENTER | Graphics.VCENTER);
			}
		}
	}

	public final void update() {

		// Game-over settling: when this stone's animation has ended, it leaves its displayed pit
		// count and is added to its target's count or store tally.
		if (GameState.gameOver && animator.isFinished()) {

			// move this stone into its location

			if (GameScreen.board.getDisplayPit(boardRow, boardCol) != 0) {
				// The count is only decremented when it is non-zero, so it never goes negative.
				GameScreen.board.setDisplayPit(boardRow, boardCol,
						GameScreen.board.getDisplayPit(boardRow, boardCol) - 1);
			}
			boardRow = targetRow;
			boardCol = targetCol;

			// Both coordinates must match a store code; a stone is otherwise counted in the pit
			// display.
			if (boardRow == 50 && boardCol == 50) {
				GameScreen.board.savedStores[0]++;
			} else if (boardRow == -50 && boardCol == -50) {
				GameScreen.board.savedStores[1]++;
			} else {
				GameScreen.board.setDisplayPit(boardRow, boardCol,
						GameScreen.board.getDisplayPit(boardRow, boardCol) + 1);
			}

			if (!GameScreen.gameState.pendingStones.isEmpty()) {
				// Nudge loop: equals matches by pit, so this touches every stone now in the same
				// pit, this one included. With matches at indices 2, 5 and 8 and flipped false,
				// index 2 gets drawX+1, index 5 gets drawY+1 and index 8 gets drawX+1.
				for (int i = 0; i < GameScreen.gameState.stones.size(); i++) {
					Stone current = (Stone) GameScreen.gameState.stones.elementAt(i);
					if (current.equals(this)) {
						flipped = !flipped;
						if (i % 2 == 0) {
							if (flipped) {
								current.drawX++;
							} else {
								current.drawX--;
							}
						} else {
							if (flipped) {
								current.drawY--;
							} else {
								current.drawY++;
							}
						}
					}
				}

				moving = false;

				GameUtils.removeElement(GameScreen.gameState.pendingStones, this);
				return;
			} else {

				// No stones remain pending, so the shared gameOver flag is cleared and settling
				// stops.
				GameState.gameOver = false;
				return;
			}
		}

		// Move start: only a stone listed in movingStones whose animator is idle begins a move,
		// from startX/startY rather than its draw position.
		if (animator.isFinished() && !moving
				&& GameScreen.gameState.movingStones.contains(this)) {

			moving = true;

			// start animation

			int endX = 0;
			int endY = 0;

			// Pit targets use the same geometry as initPosition: a pit's centre is offset by
			// col*(2*pitRadius + pitGap) + pitRadius, so with radius 10 and gap 4, column 2 lies
			// 58 pixels right of the first pit's left edge.
			if (targetRow == 0) {
				endX = (Resources.boardX + Resources.storeWidth)
						+ Resources.pitMargin;

				endY = (Resources.boardY + Resources.boardHeight)
						- (Resources.pitRadius << 1);

				for (int i = 0; i < targetCol; i++) {
					endX += (Resources.pitRadius << 1) + Resources.pitGap;
				}

				endX += Resources.pitRadius;
				endY += Resources.pitRadius;

				// A random angle scatters stones sharing a pit so they do not stack exactly.
				int angle = angles[GameUtils.random(0, 11)];
				// Shift binds looser than multiplication, so this adds (pitRadius/8 * cos) >> 14,
				// reading the trig value as a fraction with 14 fractional bits.
				endX += (Resources.pitRadius / 8) * FixedMath.cos(angle) >> 14;
				endY += (Resources.pitRadius / 8) * FixedMath.sin(angle) >> 14;

				homeX = endX;
				homeY = endY;
			} else if (targetRow == 1) {
				endX = (Resources.boardX + Resources.storeWidth)
						+ Resources.pitMargin;

				endY = (Resources.boardY + (Resources.boardHeight / 3))
						- (Resources.pitRadius / 2);

				for (int i = 0; i < targetCol; i++) {
					endX += (Resources.pitRadius << 1) + Resources.pitGap;
				}

				endX += Resources.pitRadius;
				endY -= Resources.pitRadius / 2;

				int angle = angles[GameUtils.random(0, 11)];
				endX += (Resources.pitRadius / 8) * FixedMath.cos(angle) >> 14;
				endY += (Resources.pitRadius / 8) * FixedMath.sin(angle) >> 14;

				homeX = endX;
				homeY = endY;
			}
			// now, get the endY and endX
			if (targetRow == 50) {

				// Stores are centred vertically on the board; the vertical scatter uses a quarter
				// radius, wider than the horizontal eighth, spreading stones along the tall store.
				endX = (Resources.rightStoreX)
						+ (Resources.storeWidth / 2);
				endY = (Resources.boardY)
						+ (Resources.boardHeight / 2);

				int angle = angles[GameUtils.random(0, 11)];
				endX += (Resources.pitRadius / 8) * FixedMath.cos(angle) >> 14;

				endY += (Resources.pitRadius / 4) * FixedMath.sin(angle) >> 14;

				homeX = endX;
				homeY = endY;
			}

			if (targetRow == -50) {

				endX = (Resources.boardX)
						+ (Resources.storeWidth / 2);
				endY = (Resources.boardY)
						+ (Resources.boardHeight / 2);

				int angle = angles[GameUtils.random(0, 11)];
				endX += (Resources.pitRadius / 8) * FixedMath.cos(angle) >> 14;

				endY += (Resources.pitRadius / 4) * FixedMath.sin(angle) >> 14;

				homeX = endX;
				homeY = endY;
			}
			// If targetRow matches none of the four cases, the end stays at (0,0) and homeX/homeY
			// keep their previous values.
			animator.start(startX, startY, endX, endY, 30);

			return;
		}

		// Landing: once the animation has ended while moves are still in progress, the stone
		// commits to its target and updates the displayed counts.
		if (animator.isFinished()
				&& !GameScreen.gameState.movingStones.isEmpty()) {

			moving = false;

			boardRow = targetRow;
			boardCol = targetCol;

			if (boardRow == 50 && boardCol == 50) {
				GameScreen.board.savedStores[0]++;
			} else if (boardRow == -50 && boardCol == -50) {
				GameScreen.board.savedStores[1]++;
			} else {
				GameScreen.board.setDisplayPit(boardRow, boardCol,
						GameScreen.board.getDisplayPit(boardRow, boardCol) + 1);
			}
			SoundManager.getInstance().play(1);

			// Same alternating one-pixel nudge as the game-over phase, applied to all stones now
			// sharing this pit.
			for (int i = 0; i < GameScreen.gameState.stones.size(); i++) {
				Stone current = (Stone) GameScreen.gameState.stones.elementAt(i);
				if (current.equals(this)) {
					flipped = !flipped;
					if (i % 2 == 0) {
						if (flipped) {
							current.drawX++;
						} else {
							current.drawX--;
						}
					} else {
						if (flipped) {
							current.drawY--;
						} else {
							current.drawY++;
						}

					}

				}
			}

			GameUtils.removeElement(GameScreen.gameState.movingStones, this);

			// Only a stone landing on the recorded capture pit can be sent onward; every other
			// landing just snaps to home.
			if (boardRow == GameScreen.gameState.captureRow
					&& boardCol == GameScreen.gameState.captureCol) {
				// the stone landed on the capture pit

				if (GameScreen.gameState.capture) {

					// send this stone to the opposite store
					animating = false;
					highlighted = false;
					drawX = homeX;
					drawY = homeY;

					// The captured stone goes to the store opposite its row: row 0 goes to the
					// left store (-50), other rows to the right (50).
					if (boardRow == 0) {
						targetRow = -50;
						targetCol = -50;
					} else {
						targetRow = 50;
						targetCol = 50;
					}

					// The capture pit's displayed count is emptied at once, ahead of the stones'
					// arrival.
					GameScreen.board.setDisplayPit(boardRow, boardCol, 0);

					moveToTarget();

					// The stone is removed from pendingStones and later added back, so it stays
					// pending until the capture return phase finishes it.
					GameUtils.removeElement(GameScreen.gameState.pendingStones, this);

					GameUtils.addStone(GameScreen.gameState.stones, this);

					moving = true;

					GameUtils.addStone(GameScreen.gameState.pendingStones, this);
				} else {

					animating = false;
					highlighted = false;
					drawX = homeX;
					drawY = homeY;

				}
			} else {
				animating = false;
				highlighted = false;
				drawX = homeX;
				drawY = homeY;
			}

			// The last sown stone of a capturing move triggers the capture sound for the current
			// player, the capture info box and canvas state 8.
			if (GameScreen.gameState.capture
					&& GameScreen.gameState.movingStones.isEmpty()) {
				if (GameScreen.board.currentPlayer == 1) {
					SoundManager.getInstance().play(3);
				} else {
					SoundManager.getInstance().play(2);
				}
				MancalaCanvas.infoBox.showCapture = true;
				MancalaCanvas.getInstance().setState(8);
				// send home
				if (boardRow == 0) {
					// This stone is sent the other way from the capture-pit stone: row 0 goes to
					// the right store (50).
					targetRow = 50;
					targetCol = 50;
				} else {
					targetRow = -50;
					targetCol = -50;
				}

				moveToTarget();
				highlighted = true;
				animating = true;

				GameUtils.removeElement(GameScreen.gameState.pendingStones, this);

				GameUtils.addStone(GameScreen.gameState.stones, this);

				moving = true;

				GameUtils.addStone(GameScreen.gameState.pendingStones, this);


				// boardRow is still the landing pit here, so this empties that pit's displayed
				// count.
				GameScreen.board.setDisplayPit(boardRow, boardCol, 0);

				return;
			}
		}

		// Capture return: once the capture move has no stones left in flight, a finished stone
		// leaves its pit count, joins the store tally and clears its target and flags.
		if (animator.isFinished()
				&& GameScreen.gameState.capture
				&& GameScreen.gameState.movingStones.isEmpty()) {

			drawX = homeX;
			drawY = homeY;
			if (GameScreen.board.getDisplayPit(boardRow, boardCol) != 0) {
				GameScreen.board.setDisplayPit(boardRow, boardCol,
						GameScreen.board.getDisplayPit(boardRow, boardCol) - 1);
			}
			boardRow = targetRow;
			boardCol = targetCol;

			if (boardRow == 50 && boardCol == 50) {
				GameScreen.board.savedStores[0]++;
			} else if (boardRow == -50 && boardCol == -50) {
				GameScreen.board.savedStores[1]++;
			} else {
				GameScreen.board.setDisplayPit(boardRow, boardCol,
						GameScreen.board.getDisplayPit(boardRow, boardCol) + 1);
			}

			targetCol = -1;
			targetRow = -1;
			animating = false;
			highlighted = false;
			moving = false;
			SoundManager.getInstance().play(1);
			for (int i = 0; i < GameScreen.gameState.stones.size(); i++) {
				Stone current = (Stone) GameScreen.gameState.stones.elementAt(i);
				if (current.equals(this)) {
					flipped = !flipped;
					if (i % 2 == 0) {
						if (flipped) {
							current.drawX++;
						} else {
							current.drawX--;
						}
					} else {
						if (flipped) {
							current.drawY--;
						} else {
							current.drawY++;
						}

					}

				}
			}

			GameUtils.removeElement(GameScreen.gameState.pendingStones, this);
		}

		// update animation
		if (highlighted) {
			// The animator only advances while the stone is highlighted.
			if (!animator.isFinished()) {
				animator.update(Resources.animationSpeed);
			}
		}

		// are there any more 'touches' required for this level?
		if (GameScreen.gameState.pendingStones.isEmpty()
				&& GameScreen.gameState.movingStones.isEmpty()) {
			// In canvas state 16, meeting the sub-level target in stores[0] advances the
			// sub-level; an invalid move instead shows the lose image.
			if (MancalaCanvas.getState() == 16) {
				if (GameScreen.board.stores[0] >= Resources.subLevelTargets[MancalaCanvas
						.getInstance().gameScreen.getSubLevel()]) {
					MancalaCanvas
							.getInstance().gameScreen
							.setSubLevel(MancalaCanvas.getInstance().gameScreen
									.getSubLevel() + 1);

					// Sub-levels below 14 show the win image and resume on a new thread; reaching
					// 14 resets to sub-level 0.
					if (MancalaCanvas.getInstance().gameScreen.getSubLevel() < 14) {
						GameScreen.showWinImage = true;
						new Thread(new DelayedResume(this)).start();
						return;
					} else {
						// tutorial completed
						try {
							// Sleeps on the calling thread for one second before showing the
							// completion popup.
							Thread.sleep(1000);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
						MancalaCanvas.getInstance().gameScreen.setSubLevel(0);

						GameScreen.gameState.reset();
						SoundManager.getInstance().play(4);
						// pop up window strategy completed
						MancalaCanvas.popup.message = "You Successfully completed Strategy";
						MancalaCanvas.getInstance().setState(10);
						return;
					}

				} else if (GameScreen.gameState.invalidMove) {
					// invalid move
					GameScreen.showLoseImage = true;
					new Thread(new DelayedResume(this)).start();
					return;
				}

			}

			// In state 14 with the info box hidden, or at level 3, the level advances: level 2
			// becomes 3 and is set up, while level 3 becomes 4, which resets to 0 and shows the
			// completion popup.
			if ((MancalaCanvas.getState() == 14 && !MancalaCanvas.infoBox.shown)
					|| MancalaCanvas.getInstance().gameScreen.getLevel() == 3) {
				MancalaCanvas.getInstance().gameScreen
						.setLevel(MancalaCanvas.getInstance().gameScreen
								.getLevel() + 1);
				if (MancalaCanvas.getInstance().gameScreen.getLevel() <= 3) {
					// setup next level
					MancalaCanvas.getInstance().gameScreen.setupLevel();
					return;
				} else {

					// All rule levels completed

					MancalaCanvas.getInstance().gameScreen.setLevel(0);

					GameScreen.gameState.reset();

					SoundManager.getInstance().play(4);
					MancalaCanvas.popup.message = " You learnt Mancal Rules";
					MancalaCanvas.getInstance().setState(10);
					return;
				}

			}
			// Outside states 14 and 16, an over board sets the shared gameOver flag, which drives
			// the settling phase at the top of update.
			if (GameScreen.board.isGameOver()
					&& MancalaCanvas.getState() != 14
					&& MancalaCanvas.getState() != 16) {
				GameState.gameOver = true;
				GameScreen.endGame();
				return;
			}

			// show whose turn is next
			MancalaCanvas.infoBox.message = " "
					+ (GameScreen.board.getCurrentPlayer() + 1);
			// The info box shows the next player's number, getCurrentPlayer plus one, so player 0
			// appears as " 1".
			MancalaCanvas.getInstance().setState(8);
		}

	}

	/**
	 * Animates from the current draw position to a random point in the store named by targetRow;
	 * only the two store codes are handled, and any other value gives end and home of (0,0).
	 */
	public final void moveToTarget() {
		int startX = drawX;
		int startY = drawY;

		int endX = 0;
		int endY = 0;

		if (targetRow == 50) {

			endX = (Resources.rightStoreX)
					+ (Resources.storeWidth / 2);
			endY = (Resources.boardY)
					+ (Resources.boardHeight / 2);

			int angle = angles[GameUtils.random(0, 11)];
			endX += (Resources.pitRadius / 8) * FixedMath.cos(angle) >> 14;

			endY += (Resources.pitRadius / 4) * FixedMath.sin(angle) >> 14;
		}

		if (targetRow == -50) {

			endX = (Resources.boardX)
					+ (Resources.storeWidth / 2);
			endY = (Resources.boardY)
					+ (Resources.boardHeight / 2);

			int angle = angles[GameUtils.random(0, 11)];
			endX += (Resources.pitRadius / 8) * FixedMath.cos(angle) >> 14;

			endY += (Resources.pitRadius / 4) * FixedMath.sin(angle) >> 14;
		}

		// Home is recorded before animating so a landing phase can snap drawX/drawY to it.
		homeX = endX;
		homeY = endY;

		animator.start(startX, startY, endX, endY, 30);
	}

	/**
	 * Animates back to the start position given to the constructor or set by setStartX/setStartY.
	 */
	public final void returnToStart() {
		int startX = drawX;
		int startY = drawY;

		int endX = this.startX;
		int endY = this.startY;

		animator.start(startX, startY, endX, endY, 30);
	}

	/**
	 * Sets the initial resting point for the pit or store given to the constructor; row 0 sits a
	 * radius above the board's bottom edge and row 1 near the top third.
	 */
	private void initPosition() {
		if (boardRow == 0) {

			int x = (Resources.boardX + Resources.storeWidth)
					+ Resources.pitMargin;
			int y = (Resources.boardY + Resources.boardHeight)
					- Resources.pitRadius;

			for (int i = 0; i < boardCol; i++) {
				x += (Resources.pitRadius << 1) + Resources.pitGap;
			}

			drawX = x + Resources.pitRadius;
			drawY = y;

			// Colour indexes the first four angles, so colours 0 to 3 sit at 0, 90, 180 and 270
			// degrees around the pit centre.
			drawX += (Resources.pitRadius / 8) * FixedMath.cos(angles[colour]) >> 14;
			drawY += (Resources.pitRadius / 8) * FixedMath.sin(angles[colour]) >> 14;

		} else if (boardRow == 1) {

			int x = (Resources.boardX + Resources.storeWidth)
					+ Resources.pitMargin;
			int y = (Resources.boardY + (Resources.boardHeight / 3))
					- (Resources.pitRadius / 2);

			for (int i = 0; i < boardCol; i++) {
				x += (Resources.pitRadius << 1) + Resources.pitGap;
			}

			drawX = x + Resources.pitRadius;
			drawY = y - (Resources.pitRadius / 2);

			drawX += (Resources.pitRadius / 8) * FixedMath.cos(angles[colour]) >> 14;

			drawY += (Resources.pitRadius / 8) * FixedMath.sin(angles[colour]) >> 14;

		}

		// Stones that start in a store get a random scatter, with a vertical spread of half a
		// radius.
		if (boardRow == 50) {

			drawX = (Resources.rightStoreX)
					+ (Resources.storeWidth / 2);
			drawY = (Resources.boardY)
					+ (Resources.boardHeight / 2);

			int angle = angles[GameUtils.random(0, 11)];
			drawX += (Resources.pitRadius / 8) * FixedMath.cos(angle) >> 14;

			drawY += (Resources.pitRadius / 2) * FixedMath.sin(angle) >> 14;

		}

		if (boardRow == -50) {

			drawX = (Resources.boardX)
					+ (Resources.storeWidth / 2);
			drawY = (Resources.boardY)
					+ (Resources.boardHeight / 2);

			int angle = angles[GameUtils.random(0, 11)];
			drawX += (Resources.pitRadius / 8) * FixedMath.cos(angle) >> 14;

			drawY += (Resources.pitRadius / 2) * FixedMath.sin(angle) >> 14;

		}

	}
}
