/*
 * Difficulty picker that acts as its own listener. Choosing row 0, 1 or 2 records the difficulty,
 * installs the Computer, Smart or Hard player as GameScreen.players[1] and starts play in state 3.
 * Because the opponent is chosen by row index, it replaces whatever the inherited three-label
 * cycling installed just before.
 */
package com.garlevel.mancala;

import engine.TextFont;

public final class OptionSelector extends OptionMenu implements OptionListener {

    public OptionSelector(TextFont font, String[][] menuItems, String leftLabel, String rightLabel)
    {
        super(font, menuItems,leftLabel, rightLabel);
        setListener(this);
    }

    public final void onItemSelected(int index) {
       selectOption(index);
    }
    /**
     * Confirm index 0 returns to the level menu in state 2; index 1 applies the highlighted row.
     */
    public final void onItemConfirmed(int menuIndex) {
        switch (menuIndex) {
            case 0:
                MancalaCanvas.getInstance().setState(2);
                break;
            case 1:
                selectOption(selectedIndex);
                break;
        }
    }
   int difficulty;
   /**
    * An option outside 0–2 changes nothing and leaves the state as it was.
    */
   public final void selectOption(int option)
   {
       switch(option)
       {
           case 0:
               difficulty=0;
               GameScreen.players[1] = ComputerPlayer.getInstance();               
               MancalaCanvas.getInstance().setState(3);
               break;
           case 1:
               difficulty=1;               
               GameScreen.players[1] = SmartPlayer.getInstance();               
               MancalaCanvas.getInstance().setState(3);
               break;
           case 2:
               difficulty=2;    
               GameScreen.players[1] = HardPlayer.getInstance();  
               MancalaCanvas.getInstance().setState(3);
               break;
       }
   }
  
}
