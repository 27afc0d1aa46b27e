/*
 * Picks the computer's pit by one of three rules. While the swap move is open, it returns pit 0
 * when a checked opponent pit is empty. Otherwise every third call defers to MinimaxSearch, and
 * the remaining calls choose at random among the valid pits. The single instance comes from
 * getInstance, and moveCount is static, so the three-call cycle runs across every game played.
 */
package com.garlevel.mancala;

import com.garlevel.util.GameUtils;
import java.util.Vector;

public final class ComputerPlayer implements Player
{
	private int currentSide;
	private int opponentSide;
	private static int moveCount;
	private static ComputerPlayer instance = null;

	private boolean[] preferredPits =
	{
			false, false, true, false, false, true
	};

	private boolean[] alternatePits =
	{
			false, false, false, true, true, true
	};


	private ComputerPlayer(int side)
	{
		this.currentSide = 1;
		this.opponentSide = 1 - currentSide;
	}

	public static ComputerPlayer getInstance()
	{
		if (instance == null)
		{
			instance = new ComputerPlayer(1);
		}
		return instance;
	}

	public final Object getHint(BaseBoard board) 
	{
		return null;
	}

	public final int chooseMove(final BaseBoard board) 
	{
		moveCount++;

		/* While the swap move is available, check whether any preferred pit on the opponent's side is empty. */

		boolean needToFill = false;


		Integer index;

		if (board.isMoveValid(-1)) 
		{ 
			needToFill = false;


			boolean[] pattern = preferredPits;

			// If the opponent's pit 2 holds exactly one seed, pits 3 to 5 are checked instead of
			// pits 2 and 5.
			if (preferredPits[2] && (board.getPit(opponentSide,2) == 1)) 
			{
				pattern = alternatePits;
			}

			for (int i = 0;i < 6;i++) 
			{			
				if (pattern[i]) 
				{
					if (board.getPit(opponentSide,i) == 0) 
					{
						needToFill = true;
						break;
					}
				}
			}
		}


		// needToFill takes priority over the cycle; otherwise calls where moveCount is 3, 6, 9 and
		// so on go to the search.
		if(needToFill)

			index = 0;




		else if (moveCount%3 ==0)

			index = MinimaxSearch.getInstance().chooseMove(board);

		else
		{
			final Vector vector = new Vector();

			for(int i =0;i < 6;i++)

				if(board.isMoveValid(i)) 

					vector.addElement(new Integer(i));

			// At least one pit must be valid, or elementAt(0) throws; for example, with valid pits
			// 1 and 4 the vector is [1, 4] and count selects one of them.
			int count = (vector.size() ==1)?0:GameUtils.random(0,vector.size());


			index = (Integer) vector.elementAt(count);



		}
		return index;

	}
}
