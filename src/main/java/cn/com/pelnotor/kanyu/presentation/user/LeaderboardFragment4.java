/*
 * Hosts LeaderboardSpeciesFragment in the species_content container of its own layout, adding it
 * as a child fragment once the view exists.
 */
package cn.com.pelnotor.kanyu.presentation.user;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.databinding.FragmentSpeciesLeaderboardBinding;
import cn.com.pelnotor.kanyu.presentation.BaseFragment;

public class LeaderboardFragment4 extends BaseFragment {

    private FragmentSpeciesLeaderboardBinding binding;

    /**
     * This adds rather than replaces, so each call puts one more fragment into the same container;
     * onViewCreated checks the container first.
     */
    public void showChildFragment(Fragment fragment) {
        FragmentTransaction transaction =
                getChildFragmentManager().beginTransaction();
        transaction.add(R.id.species_content, fragment);
        // commit schedules the transaction, so the child is attached after this method returns,
        // not during it.
        transaction.commit();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentSpeciesLeaderboardBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A new child instance is created only when the container does not already hold one.
        if (getChildFragmentManager().findFragmentById(R.id.species_content) == null) {
            showChildFragment(new LeaderboardSpeciesFragment());
        }
    }
}
