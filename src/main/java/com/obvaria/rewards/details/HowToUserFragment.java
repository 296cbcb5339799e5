/*
 * Fragment that lists strings taken from its arguments in a vertical RecyclerView. onCreateView
 * inflates the data-bound layout and keeps the binding. onViewCreated, which runs after it, uses
 * that binding to attach a LinearLayoutManager and a StringListAdapter.
 */
package com.obvaria.rewards.details;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obvaria.app.fragment.GojekFragmentBase;

import java.util.ArrayList;
import java.util.List;

import app.core.RecyclerBinding;
import app.core.StringListAdapter;

public class HowToUserFragment extends GojekFragmentBase {

    /**
     * Set in onCreateView and read in onViewCreated, so it is only valid once onCreateView has
     * run.
     */
    private RecyclerBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false keeps the view detached from container, since the fragment framework adds
        // the returned root itself.
        binding = DataBindingUtil.inflate(inflater,  2131493192,  container,  false);
        return this.binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        binding.recyclerView.setLayoutManager(layoutManager);

        // Throws if the arguments or the list are missing; a copy of the list is extended below.
        List<String> finalQuestionList = new ArrayList<>(getArguments().getStringArrayList("HowToUserFragment.KEY_FAQ"));
        // Three empty strings follow the argument entries, so the adapter gets three more rows
        // than the list holds; for example, 4 entries give 7 rows.
        finalQuestionList.add("");
        finalQuestionList.add("");
        finalQuestionList.add("");

        StringListAdapter stringListAdapter = new StringListAdapter(getActivity(), finalQuestionList);
        binding.recyclerView.setAdapter(stringListAdapter);
    }
}
