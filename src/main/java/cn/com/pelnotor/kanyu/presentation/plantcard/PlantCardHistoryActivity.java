/*
 * Shows the customization history screen: it sets the layout and title, then puts a new
 * PlantCardHistoryFragment into the plant_card_history_fl container.
 */
package cn.com.pelnotor.kanyu.presentation.plantcard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.presentation.TitledActivityV2;

public class PlantCardHistoryActivity extends TitledActivityV2 {

  public static void launch(Context context) {
    context.startActivity(new Intent(context, PlantCardHistoryActivity.class));
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_plant_card_history);
    setTitleText("定制历史");
    // Runs on every creation, including recreation, so a fresh fragment replaces any restored one.
    getSupportFragmentManager().beginTransaction()
        .replace(R.id.plant_card_history_fl, new PlantCardHistoryFragment())
        .commit();
  }
}
