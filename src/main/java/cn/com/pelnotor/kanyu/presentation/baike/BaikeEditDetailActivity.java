/*
 * Opens an edit screen for a plant's wiki entry. start packs the edit id, plant name and add
 * method into the Intent, and onCreate reads them back and titles the screen with the plant name.
 * It then hides the right-hand title image and shows a BaikeIntroduceFragment in edit form built
 * from the three values.
 */
package cn.com.pelnotor.kanyu.presentation.baike;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import cn.com.pelnotor.kanyu.presentation.TitledActivityV2;

public class BaikeEditDetailActivity extends TitledActivityV2 {
  private Long wikiEditId;
  private String wikiAddMethod;
  private String plantName;
  private static final String WIKI_EDIT_ID_KEY = "wiki_edit_id";
  private static final String WIKI_ADD_METHOD_KEY = "wiki_add_method";
  private static final String PLANT_NAME_KEY = "plant_name";

  public static void start(Context context, Long wikiEditId, String plantName, String wikiAddMethod) {
    Intent intent = new Intent(context, BaikeEditDetailActivity.class);
    // A Long passed here is stored as a Serializable; getLongExtra still reads it back, and an
    // absent or null id comes back as the default -1L.
    intent.putExtra(WIKI_EDIT_ID_KEY, wikiEditId);
    intent.putExtra(PLANT_NAME_KEY, plantName);
    intent.putExtra(WIKI_ADD_METHOD_KEY, wikiAddMethod);
    context.startActivity(intent);
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    plantName = getIntent().getStringExtra(PLANT_NAME_KEY);
    wikiEditId = getIntent().getLongExtra(WIKI_EDIT_ID_KEY, -1L);
    wikiAddMethod = getIntent().getStringExtra(WIKI_ADD_METHOD_KEY);
    getTitleNameView().setText(plantName);
    hideRightImage();
    replaceFragment(BaikeIntroduceFragment.newInstanceForEdit(plantName, false, wikiEditId, wikiAddMethod));
  }

}
