/*
 * Implements a two-row, six-pit board. Row 0 is player 0's and is sown left to right, with store 0
 * past its column 5; row 1 is player 1's and is sown right to left, with store 1 past its column
 * 0. makeMove checks isMoveValid, then applies either the one-time swap or a sowing with
 * extra-turn and capture rules. Unless simulating is set, it also drives stone animation through
 * GameScreen.gameState and MancalaCanvas. isGameOver and sweepSeeds end a game by moving leftover
 * seeds to each row's store.
 */
package com.garlevel.mancala;

import com.garlevel.util.GameUtils;

public final class MancalaBoard extends BaseBoard {

	/**
	 * Becomes true once player 1 has made any move, swap or sowing; while it is false, player 1
	 * may pass -1 to swap.
	 */
	private boolean swapped;
	/**
	 * Static, so shared by every board: when true, makeMove skips the stone animation, the capture
	 * bookkeeping and the info box.
	 */
	public static boolean simulating = false;

	public MancalaBoard(int initialNumSeeds) {
		
		super(initialNumSeeds);

		rows = 2;
		columns = 6;

		// displayPits gets its own array, so writes through setDisplayPit do not change the pits
		// the rules read; reset then fills both.
		pits = new int[rows][columns];
		displayPits = new int[rows][columns];

		reset();
	}

	/**
	 * The new board's constructor resets it, then copyFrom overwrites pits, stores, turn, gameOver
	 * and swapped; displayPits and savedStores keep their reset values.
	 */
	public final BaseBoard copy() {
		final MancalaBoard mb = new MancalaBoard(initialSeeds);

		mb.copyFrom(this);

		return mb;
	}

	public final void copyFrom(BaseBoard b) {
		super.copyFrom(b);

		swapped = ((MancalaBoard) b).swapped;
	}

	public final void reset() {
		super.reset();

		swapped = false;
	}

	/**
	 * A pit index from 0 to 5 is valid when the current player's pit there holds seeds; -1 is
	 * valid only for player 1 before swapped is set, and any other index, such as 6, returns
	 * false.
	 */
	public final boolean isMoveValid(int whichPit) {
		if ((whichPit >= 0 && whichPit < columns) && (pits[currentPlayer][whichPit] > 0)) {
			return true;
		}

		if ((currentPlayer == 1) && !swapped && whichPit == -1) {
			return true;
		}

		return false; 
	}

	public final BaseBoard makeMove(final int index) {


		try {
			if (!isMoveValid(index))
				throw new Exception("Invalid move! " + index);


			// The swap rotates the board half a turn, so for example pits[0][0] moves to
			// pits[1][5]; the stores are exchanged with an XOR swap, the turn passes and further
			// swaps are closed.
			if (index == -1) {
				final int[][] newPits = new int[rows][columns];
				for (int row = 0; row < rows; row++) {
					for (int col = 0; col < columns; col++) {
						newPits[row][col] = pits[rows - 1 - row][columns - 1 - col];
					}
				}

				pits = newPits;

				stores[0] ^= stores[1];
				stores[1] ^= stores[0];
				stores[0] ^= stores[1];

				currentPlayer = 1 - currentPlayer;

				swapped = true;

				return this;
			}

			int row = currentPlayer;
			int col = index;

			int numSeeds = pits[row][col];

			pits[row][col] = 0;

			int direction = (currentPlayer == 0) ? 1 : -1;

			boolean moveEnded = false;
			// numSeeds is decremented in the test, so inside the loop it counts the seeds still to
			// sow after this one, and 0 marks the last seed.
			while (numSeeds-- > 0) {
				col += direction;


				if (!simulating) {
					// movingStones must hold at least as many stones as the pit had seeds; the last
					// index seeded is 0.
					Stone sownStone = (Stone) GameScreen.gameState.movingStones.elementAt(numSeeds);
					sownStone.setTargetRow(row);
					sownStone.setTargetCol(col);
					// These checks run before the row changes below, so row is still the row being
					// left; (50,50) is the same target that stones captured for player 0 receive.
					if (col == 6) {
						if (row == 0) {
							if (getCurrentPlayer() == 1) {
								sownStone.setTargetRow(1);
								sownStone.setTargetCol(5);
							} else {
								sownStone.setTargetRow(50);
								sownStone.setTargetCol(50);
							}
						}
					}

					if (col == -1) {
						if (row == 1) {
							if (getCurrentPlayer() == 0) {
								sownStone.setTargetRow(0);
								sownStone.setTargetCol(0);

							} else {
								sownStone.setTargetRow(-50);
								sownStone.setTargetCol(-50);
							}
						}
					}
				}



				// Past column 5, player 0 scores in store 0, while player 1 skips that store by
				// stepping back to seed pits[1][5]; either way sowing then runs right to left. For
				// example, player 0 sowing 3 seeds from pits[0][4] fills pits[0][5], then store 0,
				// then pits[1][5].
				if (col >= columns) {
					row = 1;
					if (currentPlayer == 0) {
						stores[0]++;

						// When the last seed lands in the mover's own store, moveEnded keeps the
						// turn with that player.
						if (numSeeds == 0) {
							moveEnded = true;

							if(!simulating)
								MancalaCanvas.infoBox.shown = true;
						}
					} else {
						col--;
						pits[row][col]++;
					}

					direction = -1;
				} else if (col < 0) {
					row = 0;
					if (currentPlayer == 1) {
						stores[1]++;

						if (numSeeds == 0) {
							moveEnded = true;
							if(!simulating)
								MancalaCanvas.infoBox.shown = true;
							
						}
					} else {
						col++;
						pits[row][col]++;
					}

					direction = 1;
				} else {
					pits[row][col]++;
				}

				// The bounds check leaves out a seed that went into a store, where col stays 6 or
				// -1.
				if ((col >= 0) && (col < columns)) {
					// Capture: the last seed landed in an empty pit (now 1) on the mover's own
					// row, and the opposite pit in the same column has seeds. For example, if
					// player 0 ends in empty pits[0][2] with pits[1][2] = 4, stores[0] gains 5.
					if (pits[row][col] == 1) {
						if (numSeeds == 0) {
							if (row == 0) {
								if (row == currentPlayer) {
									if (pits[1][col] > 0) {
										int seeds;
										if(!simulating)
										{
											
											final Stone stone = new Stone(1, col, -1, -1, 0);

											GameScreen.gameState.captureRow = 1;
											GameScreen.gameState.captureCol = col;

											// Stones matching the opposite pit are animated to
											// store 0 and collected in pendingStones.
											for (int i = 0; i < GameScreen.gameState.stones.size(); i++) {

												final Stone stone1 = (Stone) GameScreen.gameState.stones.elementAt(i);

												if (stone1.equals(stone)) {

													stone1.setTargetRow(50);
													stone1.setTargetCol(50);

													stone1.moveToTarget();
													stone1.moving = true;
													GameUtils.addStone(GameScreen.gameState.pendingStones, stone1);
												}

											}

											for (int i = GameScreen.gameState.pendingStones.size() - 1; i >= 0; i--) {

												Stone stone2 = (Stone) GameScreen.gameState.pendingStones.elementAt(i);

												GameUtils.removeElement(GameScreen.gameState.stones, stone2);
												GameUtils.addStone(GameScreen.gameState.stones, stone2);

											}


											GameScreen.gameState.capture = true;

											seeds = pits[1][col]; 
											seeds++;


										}
										else
										{
											seeds = pits[1][col]; 
											seeds++;
										}


										// seeds is the opposite pit's count plus 1 for the
										// capturing seed, which is why both pits are zeroed
										// afterwards.
										stores[currentPlayer] += seeds;

										pits[1][col] = 0;

										pits[0][col] = 0;
									}
								}
							}
							else if (row == 1) {
								if (row == currentPlayer) {
									if (pits[0][col] > 0) {
										int seeds;
										if(!simulating){
											final Stone stone = new Stone(0, col, -1, -1, 0);

											GameScreen.gameState.captureRow = 0;
											GameScreen.gameState.captureCol = col;

											for (int i = 0; i < GameScreen.gameState.stones.size(); i++) {

												final Stone stone1 = (Stone) GameScreen.gameState.stones.elementAt(i);

												if (stone1.equals(stone)) {

													stone1.setTargetRow(-50);
													stone1.setTargetCol(-50);
													stone1.moving = true;

													stone1.moveToTarget();
													GameUtils.addStone(GameScreen.gameState.pendingStones, stone1);

												}

											}

											for (int i = GameScreen.gameState.pendingStones.size() - 1; i >= 0; i--) {

												Stone stone2 = (Stone) GameScreen.gameState.pendingStones.elementAt(i);

												GameUtils.removeElement(GameScreen.gameState.stones, stone2);
												GameUtils.addStone(GameScreen.gameState.stones, stone2);

											}


											GameScreen.gameState.capture = true;

											seeds = pits[0][col];
											seeds++;

										}
										else
										{
											seeds = pits[0][col];
											seeds++;
										}


										stores[currentPlayer] += seeds;

										pits[0][col] = 0;

										pits[1][col] = 0;
									}
								}
							}

						}
					}
				}

			}

			if(!simulating)
			{
				if(currentPlayer == 0)
				{
					// Player 0 walks movingStones in reverse, player 1 forward; the Y offset sign also
					// differs by side.
					for(int s = GameScreen.gameState.movingStones.size()-1;s >= 0;s--)
					{
						Stone stone = (Stone) GameScreen.gameState.movingStones.elementAt(s);
						stone.setStartX(stone.drawX);
						stone.setStartY(stone.drawY + Resources.offset); 
						stone.returnToStart();
					}
				}
				else
				{
					for(int s = 0;s < GameScreen.gameState.movingStones.size() ;s++)
					{
						Stone stone = (Stone) GameScreen.gameState.movingStones.elementAt(s);
						stone.setStartX(stone.drawX);
						stone.setStartY(stone.drawY - Resources.offset);
						stone.returnToStart();				
					}
				}

			}

			// Any move by player 1 closes the swap, so -1 is offered only until player 1 has moved
			// once.
			if (!swapped) {
				if (currentPlayer == 1) {
					swapped = true;
				}
			}

			// Without an extra turn, play passes to the other player; in canvas state 16 this also
			// sets the shared invalidMove flag.
			if (!moveEnded) {

				if(MancalaCanvas.getState() == 16)
					GameScreen.gameState.invalidMove = true;
				currentPlayer = 1 - currentPlayer;

			}

			return this;

		} catch (Throwable t) {
			// Every failure, including the invalid-move Exception, leaves through rethrow
			// unchanged, so callers receive it without a throws clause.
			throw MancalaBoard.<RuntimeException>rethrow(t);
		}
	}

	// Rethrows the throwable as it is, without declaring or wrapping it.
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}


	/**
	 * The game is over as soon as either row is empty, regardless of whose turn it is.
	 */
	public final boolean isGameOver() {
		boolean player0PitsAllZero = true; 
		for (int i = 0; i < columns; i++) {
			if (pits[0][i] != 0) {
				player0PitsAllZero = false;
				break;
			}
		}

		boolean player1PitsAllZero = true; 
		for (int i = 0; i < columns; i++) {
			if (pits[1][i] != 0) {
				player1PitsAllZero = false;
				break;
			}
		}

		if (player0PitsAllZero || player1PitsAllZero) {
			return true;
		}

		return false;
	}

	/**
	 * This runs only once isGameOver holds, and the gameOver flag makes repeat calls return early.
	 * Leftover seeds go to the store of the row they sit on; for example, 3 seeds left on row 1
	 * add 3 to stores[1].
	 */
	public final void sweepSeeds() { 
		if (!isGameOver()) {
			return;  

		}
		if (gameOver) return; 
		for (int i = 0; i < columns; i++) {
			stores[0] += pits[0][i];
			pits[0][i] = 0;
		}
		for (int i = 0; i < columns; i++) {
			stores[1] += pits[1][i];
			pits[1][i] = 0;
		}
		gameOver = true;
	}



}
