/*
 * Runs one delayed loading step on its own thread, which the constructor starts, then moves
 * MancalaCanvas to the next state. State 0 builds the screens and goes to 1, and 6 loads game
 * assets and goes to 12. State 9 waits 2 s, loads shared assets and goes to 5, and 15 loads game
 * assets, waits, sets up the level and goes to 14. Exceptions are dropped.
 */
package com.garlevel.mancala;

import com.garlevel.util.SoundManager;

public final class DelayedStateRunner implements Runnable {

	private int state;

	private final MancalaCanvas game;

	public DelayedStateRunner(final MancalaCanvas game, final int state) {

		this.game = game;

		// Both fields are assigned before the thread starts, so run reads them set.
		this.state = state;

		new Thread(this).start();

	}

	@Override
	public final void run() {



		try {
			switch (this.state) {

			case 0:

				try {
					Thread.sleep(200);
					Thread.yield();

					MancalaCanvas.initScreens(this.game);
				} catch (final Exception e) {

				}

				this.game.setState(1);

				Thread.yield();

				break;

			case 6:

				MancalaCanvas.loadGameAssets();
				
				SoundManager.getInstance().stop();
				
				this.game.setState(12);

				break;
				

			case 9:

				try{
					
				Thread.sleep(2000);
				
				}catch (InterruptedException e) {
					
					e.printStackTrace();
				}

				MancalaCanvas.loadSharedAssets();
				
				SoundManager.getInstance().stop();

				this.game.setState(5);

				break;

			case 15:
				
				try {
					
					MancalaCanvas.loadGameAssets();
					Thread.sleep(2000);
					
				} catch (InterruptedException e) 
				{
					e.printStackTrace();
				}
				
				
				SoundManager.getInstance().stop();

				this.game.gameScreen.setupLevel();

				this.game.setState(14);


			}
		} catch (final Exception e) {
		}
	}
}
