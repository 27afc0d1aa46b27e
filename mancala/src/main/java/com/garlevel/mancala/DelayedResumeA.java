package com.garlevel.mancala;

// Resumes the game after a one second delay
final class DelayedResumeA
  implements Runnable
{
  /**
   * The pit argument is not stored.
   */
  DelayedResumeA(Stone pit)
  {
  }
  
  /**
   * Waits one second on the calling thread, then resumes the game.
   */
  public void run()
  {
    try {
      Thread.sleep(1000L);
      MancalaCanvas.getInstance().gameScreen.resume();
    } catch (InterruptedException localInterruptedException) {
      localInterruptedException.printStackTrace();
    }
  }
}
