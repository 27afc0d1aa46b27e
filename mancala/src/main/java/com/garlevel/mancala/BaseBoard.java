/*
 * Holds the state shared by board variants: a grid of pits, two stores, whose turn it is and
 * whether the game has ended, plus displayPits and savedStores, which are separate copies that
 * reset and clear also set. The constructor creates only the two store arrays. Subclasses must set
 * rows and columns and allocate pits and displayPits before reset, clear or copyFrom loop over the
 * grid. The game rules live in the abstract methods isMoveValid, makeMove, isGameOver and
 * sweepSeeds.
 */
package com.garlevel.mancala;

abstract class BaseBoard
{
	
	 protected int rows;
	 protected int columns;
	 protected int initialSeeds;
	 protected int currentPlayer;
	 
	 protected int[][] pits;
	 public int[][] displayPits;
	 public int[] savedStores;
	 protected int[] stores;
	 protected boolean gameOver;

	public BaseBoard(int initialNumSeeds)
	{
		
		this.initialSeeds = initialNumSeeds;
		
		stores = new int[2];

		savedStores =new int[2];
		
	}


	/**
	 * Copies only pits, stores, gameOver and currentPlayer, and assumes orig has at least this
	 * board's rows and columns; displayPits and savedStores are left as they are.
	 */
	protected void copyFrom(BaseBoard orig)
	{
		for (int row = 0; row < rows; row++) 
		{
			for (int col = 0; col < columns; col++) 
			{
				pits[row][col] = orig.pits[row][col];	
			}
		}

		stores[0] = orig.stores[0];
		stores[1] = orig.stores[1];

		gameOver = orig.gameOver;
		currentPlayer = orig.currentPlayer;

	}
	
	public abstract BaseBoard copy();
	
	public final int getDisplayPit(int row , int col)
	{
		return displayPits[row][col];
	}
	
	public final void setDisplayPit(int row , int col, int val)
	{
		displayPits[row][col] = val;
	}
	
	/**
	 * Reinitializes the board to its initial board,
	 * as defined by the Mancala Board Variant and 
	 * the initial number of seeds per pit.
	 */
	
	public void reset()
	{
		for (int row = 0; row < rows; row++) 
		{
			for (int col = 0; col < columns; col++) 
			{
				pits[row][col] = initialSeeds;
				displayPits[row][col] = initialSeeds;
			}
		}

		stores[0] = 0;
		stores[1] = 0;
		savedStores[0] = stores[0];
		savedStores[1] = stores[1];

		gameOver = false;
		currentPlayer = 0;
	}

	
	/**
	 * Works like reset but empties every pit instead of refilling it with initialSeeds; because it
	 * is final, subclass fields such as a swap flag are not touched here.
	 */
	public final void clear() {
		for (int row = 0; row < rows; row++) {
			for (int col = 0; col < columns; col++) {
				pits[row][col] = 0;
				displayPits[row][col] = 0;
			}
		}

		stores[0] = 0;
		stores[1] = 0;
		savedStores[0] = stores[0];
		savedStores[1] = stores[1];
		
		
		

		gameOver = false;
		currentPlayer = 0;
	}
	
	
	public final void setPit(int row , int col , int val)
	{
		pits[row][col] = val;
	}
	
	
	public abstract boolean isMoveValid(int index);

	
	public abstract BaseBoard makeMove(int index);

	
	public abstract boolean isGameOver();
	
	public final int getCurrentPlayer()
	{
		return currentPlayer;
	}
	public final int getPit(int row, int col)
	{
		return pits[row][col];
	}
	
	public final int getStore(int index)
	{
		return stores[index];
	}
	
	public abstract void sweepSeeds();
	

}
