/*
 * Handles action events of type 0 from sources 2 and 3. Both sources raise MancalaCanvas.likeCount
 * and save it as the "liked" record, and source 3 also asks the platform to open a web page. Both
 * then build configuration tables and show two agents at end. Other sources and type 1 do nothing,
 * and the canvas passed to the constructor is not kept.
 */
package com.garlevel.mancala;

import com.garlevel.util.GameUtils;
import java.util.Hashtable;

import javax.microedition.io.ConnectionNotFoundException;

import ui.ActionEvent;
import ui.ActionListener;

final class PromoActionListener implements ActionListener {

	static Hashtable vservConfigHashTable;

	PromoActionListener(MancalaCanvas canvas) {

	}



	@Override
	public final void onAction(final ActionEvent event) {

		switch (event.getType()) {


		case 0:

			switch (event.getSource().getId()) {

			case 3:

				// The pre-increment saves the new count: for example, likeCount 4 becomes 5 and
				// the bytes of "5" are stored.
				GameUtils.saveRecord("liked", Integer.toString(++MancalaCanvas.likeCount).getBytes());

				try {

					// A ConnectionNotFoundException from platformRequest is only printed, so the
					// agents below are still shown.
					MancalaMidlet.instance.platformRequest("http://m.facebook.com/examplestudio");
				} catch (final ConnectionNotFoundException e) {
					e.printStackTrace();
				}

				// The static table is replaced with a fresh one before each agent, so each agent
				// is given only its own keys.
				vservConfigHashTable = new Hashtable();

				vservConfigHashTable.put("analyticsName", "DIAMOND_PICK");

				vservConfigHashTable.put("propId", "YOUR_PROP_ID");

				new VservAgent(MancalaMidlet.instance, vservConfigHashTable).showAtEnd();

				vservConfigHashTable = new Hashtable();

				vservConfigHashTable.put("appId_end", "YOUR_APP_ID");

				vservConfigHashTable.put("showAt", "both");

				vservConfigHashTable.put("cancelLabel", "Continue");

				vservConfigHashTable.put("viewMandatory_end", "true");
				new VSERV_BCI_CLASS_000(MancalaMidlet.instance, vservConfigHashTable).showAtEnd();

				break;

			case 2:
				GameUtils.saveRecord("liked", Integer.toString(++MancalaCanvas.likeCount).getBytes());
				vservConfigHashTable = new Hashtable();
				vservConfigHashTable.put("analyticsName", "DIAMOND_PICK");
				vservConfigHashTable.put("propId", "YOUR_PROP_ID");
				new VservAgent(MancalaMidlet.instance, vservConfigHashTable).showAtEnd();
				vservConfigHashTable = new Hashtable();
				vservConfigHashTable.put("appId_end", "YOUR_APP_ID");

				vservConfigHashTable.put("showAt", "both");

				vservConfigHashTable.put("cancelLabel", "Continue");
				vservConfigHashTable.put("viewMandatory_end", "true");
				new VSERV_BCI_CLASS_000(MancalaMidlet.instance, vservConfigHashTable).showAtEnd();
				break;
			}

		case 1:
			break;



		}
	}

}
