/*
 * An option menu that listens to itself: selecting an entry calls selectOption, which stops the
 * sound and puts MancalaCanvas into a mode state. Index 0 goes to 9 with GameScreen.isLoading set,
 * 1 goes to 15 with isTutorial, and 2 goes to 17 with isPuzzle; other indexes do nothing.
 */
package com.garlevel.mancala;

import com.garlevel.util.SoundManager;

import engine.TextFont;

public final class OptionsMenu extends OptionMenu implements OptionListener
{	
	public OptionsMenu(TextFont font, String[][] items, String leftLabel,String rightLabel)
	{

		super(font, items, leftLabel, rightLabel);


		// Registering itself routes this menu's events to onItemSelected and onItemConfirmed
		// below.
		this.setListener(this);
	}

	public final void onItemSelected(int index) 
	{

		this.selectOption(index);

	}


	public final void onItemConfirmed(int index) 
	{

		// Confirming item 1 re-runs selectOption on the highlighted entry; item 0 goes to state 2.
		switch (index) 
		{

		case	0:

			MancalaCanvas.getInstance().setState(2);
			break;

		case	1:

			this.selectOption(this.selectedIndex);

		}

	}


	public final void selectOption(int index)
	{

		switch (index)
		{


		case 0:
			
			MancalaCanvas.getInstance().setState(9);
			SoundManager.getInstance().stop();
			GameScreen.isLoading = true;



			break;


		case  1:

			SoundManager.getInstance().stop();
			GameScreen.isTutorial = true;
			MancalaCanvas.getInstance().setState(15);

			break;


		case  2:

			SoundManager.getInstance().stop();
			GameScreen.isPuzzle = true;
			MancalaCanvas.getInstance().setState(17);

			break;

		}




	}

}
