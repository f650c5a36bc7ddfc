/*
 * Binds the activity_baike_editor layout, a LinearLayout root holding 23 required child views:
 * editable name fields, text fields such as family and genus with not_-prefixed counterparts, an
 * image grid with its title, an image container and a submit button. inflate delegates to
 * inflateAndAttach, which inflates the layout, optionally adds it to a parent and hands the root
 * to bind. bind resolves each child by id and is the only caller of the private constructor, so
 * every public field of a returned instance is non-null.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.NestGridView;

public final class ActivityBaikeEditorBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Bound to et_family as a TextView, as are genus, kingdom, order, phylum, tags and wClass,
     * while the remaining et_ ids are EditText. Through these seven fields only TextView methods
     * are available.
     */
    @NonNull
    public final TextView family;
    @NonNull
    public final TextView genus;
    @NonNull
    public final TextView notFamily;
    @NonNull
    public final TextView notGenus;
    @NonNull
    public final TextView notOrder;
    @NonNull
    public final TextView notWClass;
    @NonNull
    public final TextView order;
    @NonNull
    public final TextView phylum;
    @NonNull
    public final TextView tags;
    @NonNull
    public final TextView wClass;
    @NonNull
    public final TextView kingdom;
    @NonNull
    public final Button submitButton;
    @NonNull
    public final TextView imageTitle;
    /**
     * Filled from baike_editor_grid; the widget's own behaviour lives in the project's
     * NestGridView class.
     */
    @NonNull
    public final NestGridView gridView;
    @NonNull
    public final EditText alias;
    @NonNull
    public final EditText latinName;
    @NonNull
    public final EditText nameEn;
    @NonNull
    public final EditText nameJp;
    @NonNull
    public final EditText namingInfo;
    @NonNull
    public final EditText namingRecord;
    @NonNull
    public final EditText plantName;
    @NonNull
    public final EditText synonym;
    /**
     * Looked up by image_owen_root as a LinearLayout, so child views can be added to or removed
     * from it directly.
     */
    @NonNull
    public final LinearLayout imageOwenRoot;

    /**
     * Takes the views in a positional order that differs from the field declaration order. Many
     * parameters share the TextView or EditText type, so two swapped arguments in bind would still
     * compile and quietly cross the fields.
     */
    private ActivityBaikeEditorBinding(@NonNull LinearLayout rootLayout, @NonNull NestGridView gridView,
            @NonNull TextView imageTitle, @NonNull Button submitButton,
            @NonNull EditText alias, @NonNull TextView family, @NonNull TextView genus, @NonNull TextView kingdom,
            @NonNull EditText latinName,
            @NonNull EditText nameEn, @NonNull EditText nameJp,
            @NonNull EditText namingInfo, @NonNull EditText namingRecord,
            @NonNull TextView order, @NonNull TextView phylum,
            @NonNull EditText plantName,
            @NonNull EditText synonym, @NonNull TextView tags,
            @NonNull TextView wClass, @NonNull LinearLayout imageOwenRoot,
            @NonNull TextView notFamily,
            @NonNull TextView notGenus, @NonNull TextView notOrder,
            @NonNull TextView notWClass) {
        // Assignments only: the non-null guarantee comes from bind's checks, not from this
        // constructor.
        this.rootLayout = rootLayout;
        this.gridView = gridView;
        this.imageTitle = imageTitle;
        this.submitButton = submitButton;
        this.alias = alias;
        this.family = family;
        this.genus = genus;
        this.kingdom = kingdom;
        this.latinName = latinName;
        this.nameEn = nameEn;
        this.nameJp = nameJp;
        this.namingInfo = namingInfo;
        this.namingRecord = namingRecord;
        this.order = order;
        this.phylum = phylum;
        this.plantName = plantName;
        this.synonym = synonym;
        this.tags = tags;
        this.wClass = wClass;
        this.imageOwenRoot = imageOwenRoot;
        this.notFamily = notFamily;
        this.notGenus = notGenus;
        this.notOrder = notOrder;
        this.notWClass = notWClass;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same LinearLayout that bind received, so callers can pass it to
        // setContentView.
        return rootLayout;
    }

    @NonNull
    public static ActivityBaikeEditorBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes from XML yield no LayoutParams until
        // the view is added somewhere.
        return inflateAndAttach(inflater, null, false);
    }  @NonNull
    public static ActivityBaikeEditorBinding inflateAndAttach(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false so the inflater returns the layout root itself, not the
        // parent, which bind then needs.
        View bind = inflater.inflate(R.layout.activity_baike_editor, parent, false);
        // Callers asking to attach must supply a non-null parent, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(bind);
        }
        // bind runs after addView, so a missing child view throws only after the root is already
        // inside parent.
        return bind(bind);
    }

    /**
     * Looks up the 23 children in a fixed order, each null check nested in the previous one, so
     * the constructor runs only when all are found and the first absent id ends the search. There
     * is no explicit requireNonNull here, so a null rootView fails on the first findViewById call.
     */
    @NonNull
    public static ActivityBaikeEditorBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a failed lookup reports it
        int id = R.id.baike_editor_grid;
        // findViewById is generic and takes its type from the variable. If this id belongs to a
        // different view class, a ClassCastException is thrown instead of the missing-view
        // message.
        NestGridView baikeEditorGrid = rootView.findViewById(R.id.baike_editor_grid);
        if (baikeEditorGrid != null) {
            id = R.id.baike_editor_image_title;
            TextView baikeEditorImageTitle = rootView.findViewById(R.id.baike_editor_image_title);
            if (baikeEditorImageTitle != null) {
                id = R.id.btn_submit;
                Button submitButton = rootView.findViewById(R.id.btn_submit);
                if (submitButton != null) {
                    id = R.id.et_alias;
                    // From here the et_ ids mix EditText and TextView, and each lookup's declared
                    // type must match the class used in the layout XML.
                    EditText etAlias = rootView.findViewById(R.id.et_alias);
                    if (etAlias != null) {
                        id = R.id.et_family;
                        // Read as a TextView even though the id carries the et_ prefix. A layout
                        // change to another TextView subclass still binds; an unrelated class
                        // would not.
                        TextView etFamily = rootView.findViewById(R.id.et_family);
                        if (etFamily != null) {
                            id = R.id.et_genus;
                            TextView etGenus = rootView.findViewById(R.id.et_genus);
                            if (etGenus != null) {
                                id = R.id.et_kingdom;
                                TextView etKingdom = rootView.findViewById(R.id.et_kingdom);
                                if (etKingdom != null) {
                                    id = R.id.et_latin_name;
                                    EditText etLatinName = rootView.findViewById(R.id.et_latin_name);
                                    if (etLatinName != null) {
                                        id = R.id.et_name_en;
                                        EditText etNameEn = rootView.findViewById(R.id.et_name_en);
                                        if (etNameEn != null) {
                                            id = R.id.et_name_jp;
                                            EditText etNameJp = rootView.findViewById(R.id.et_name_jp);
                                            if (etNameJp != null) {
                                                id = R.id.et_naming_info;
                                                EditText etNamingInfo = rootView.findViewById(R.id.et_naming_info);
                                                if (etNamingInfo != null) {
                                                    id = R.id.et_naming_record;
                                                    EditText etNamingRecord = rootView.findViewById(R.id.et_naming_record);
                                                    if (etNamingRecord != null) {
                                                        id = R.id.et_order;
                                                        TextView etOrder = rootView.findViewById(R.id.et_order);
                                                        if (etOrder != null) {
                                                            id = R.id.et_phylum;
                                                            TextView etPhylum = rootView.findViewById(R.id.et_phylum);
                                                            if (etPhylum != null) {
                                                                id = R.id.et_plant_name;
                                                                EditText etPlantName = rootView.findViewById(R.id.et_plant_name);
                                                                if (etPlantName != null) {
                                                                    id = R.id.et_synonym;
                                                                    EditText etSynonym = rootView.findViewById(R.id.et_synonym);
                                                                    if (etSynonym != null) {
                                                                        id = R.id.et_tags;
                                                                        TextView etTags = rootView.findViewById(R.id.et_tags);
                                                                        if (etTags != null) {
                                                                            id = R.id.et_wClass;
                                                                            TextView etWClass = rootView.findViewById(R.id.et_wClass);
                                                                            if (etWClass != null) {
                                                                                id = R.id.image_owen_root;
                                                                                // The only nested container bound here; its children
                                                                                // are not looked up, so they are not reachable
                                                                                // through this binding.
                                                                                LinearLayout imageOwenRoot = rootView.findViewById(R.id.image_owen_root);
                                                                                if (imageOwenRoot != null) {
                                                                                    id = R.id.not_family;
                                                                                    // The four not_ lookups come last, so they are
                                                                                    // checked only after every et_ field and the image
                                                                                    // container are present.
                                                                                    TextView notFamily = rootView.findViewById(R.id.not_family);
                                                                                    if (notFamily != null) {
                                                                                        id = R.id.not_genus;
                                                                                        TextView notGenus = rootView.findViewById(R.id.not_genus);
                                                                                        if (notGenus != null) {
                                                                                            id = R.id.not_order;
                                                                                            TextView notOrder = rootView.findViewById(R.id.not_order);
                                                                                            if (notOrder != null) {
                                                                                                id = R.id.not_wClass;
                                                                                                TextView notWClass = rootView.findViewById(R.id.not_wClass);
                                                                                                if (notWClass != null) {
                                                                                                    // Reached only when all 23 lookups succeeded. The
                                                                                                    // root is cast to LinearLayout only at this point,
                                                                                                    // so a wrong root type surfaces as
                                                                                                    // ClassCastException after every child was found.
                                                                                                    return new ActivityBaikeEditorBinding(
                                                                                                            (LinearLayout) rootView,
                                                                                                            baikeEditorGrid,
                                                                                                            baikeEditorImageTitle,
                                                                                                            submitButton,
                                                                                                            etAlias,
                                                                                                            etFamily,
                                                                                                            etGenus,
                                                                                                            etKingdom,
                                                                                                            etLatinName,
                                                                                                            etNameEn,
                                                                                                            etNameJp,
                                                                                                            etNamingInfo,
                                                                                                            etNamingRecord,
                                                                                                            etOrder,
                                                                                                            etPhylum,
                                                                                                            etPlantName,
                                                                                                            etSynonym,
                                                                                                            etTags,
                                                                                                            etWClass,
                                                                                                            imageOwenRoot,
                                                                                                            notFamily,
                                                                                                            notGenus,
                                                                                                            notOrder,
                                                                                                            notWClass);
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id still holds the value set just before the lookup that returned null. For example, if
        // the grid, image title and submit button exist but et_alias does not, id is
        // R.id.et_alias, and getResourceName gives its full package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        // Failing here rather than returning null means a bad layout is reported at bind time, not
        // later as a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
