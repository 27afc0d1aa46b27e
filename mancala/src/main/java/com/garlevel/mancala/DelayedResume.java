package com.garlevel.mancala;

// Resumes the game after a one second delay
final class DelayedResume
  implements Runnable
{
  /**
   * The pit argument is not stored.
   */
  DelayedResume(Stone pit)
  {
  }
  
  /**
   * Waits one second on the calling thread, then resumes the game.
   */
  public void run()
  {
    try {
      // This blocks the calling thread for a second. An interrupt skips the resume entirely.
      Thread.sleep(1000L);
      MancalaCanvas.getInstance().gameScreen.resume();
    } catch (InterruptedException e) {
      e.printStackTrace();
    }
  }
}
