/*
 * Shows the search bar over the nearby map and keeps one flag telling whether a searched plant is
 * shown. Tapping the hint asks the parent NearbyFragment to start searching. Once showPlant is
 * called the bar shows the plant's name with close and back buttons, and both buttons go through
 * onCloseClicked, which clears the flag, shows the hint again and resets the parent. All view
 * updates go through updateViews, which does nothing while no view exists.
 */
package cn.com.pelnotor.kanyu.presentation.nearby;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import cn.com.pelnotor.kanyu.databinding.FragmentSearchbarBinding;

import zenvavik.bean.Plant;

/**
 * Search bar over the nearby map, a child of NearbyFragment. It shows the hint until a plant has
 * been searched, then the plant's name with a close button that ends the plant search.
 */
public class SearchBarFragment extends Fragment {

    private FragmentSearchbarBinding binding;
    private boolean searchOpen;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentSearchbarBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.searchHint.setOnClickListener(v -> {
            NearbyFragment parent = (NearbyFragment) getParentFragment();
            if (parent != null) {
                parent.onSearching();
            }
        });
        binding.searchCloseBtn.setOnClickListener(v -> onCloseClicked());
        binding.searchBackBtn.setOnClickListener(v -> onCloseClicked());
        // Starts in the closed state, with the hint visible. A plant shown earlier is not shown
        // again when the view is recreated, although searchOpen keeps its value.
        updateViews(null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding here is what makes updateViews skip its work between onDestroyView
        // and the next onCreateView.
        binding = null;
    }

    /**
     * True while a searched plant is shown on the map.
     */
    public boolean isSearchOpen() {
        return searchOpen;
    }

    public void showPlant(Plant plant) {
        // The flag is set even when no view exists; the name then appears only if showPlant is
        // called again.
        searchOpen = true;
        updateViews(plant.getName());
    }

    /**
     * Ends the plant search: the bar shows the hint again and the parent goes back to its normal
     * map data and tip.
     */
    public void onCloseClicked() {
        searchOpen = false;
        updateViews(null);
        NearbyFragment parent = (NearbyFragment) getParentFragment();
        if (parent != null) {
            // Before the tip is cleared, the parent reloads its normal map data.
            parent.refreshNearbyData();
            parent.setPlantTip(null, 0, false);
        }
    }

    private void updateViews(String name) {
        if (binding == null) {
            return;
        }
        // A null name means closed: only the hint shows and the name text is emptied; any name
        // shows the name row and both buttons.
        boolean open = name != null;
        binding.searchHint.setVisibility(open ? View.GONE : View.VISIBLE);
        binding.searchCurrentLayout.setVisibility(open ? View.VISIBLE : View.GONE);
        binding.searchCloseBtn.setVisibility(open ? View.VISIBLE : View.GONE);
        binding.searchBackBtn.setVisibility(open ? View.VISIBLE : View.GONE);
        binding.searchCurrentScenic.setText(open ? name : "");
    }
}
