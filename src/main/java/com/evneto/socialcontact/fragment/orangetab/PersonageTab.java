/*
 * Shows a fixed tab that only inflates personagetab_layout and has no data loading, listeners or
 * state of its own.
 */
package com.evneto.socialcontact.fragment.orangetab;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.evneto.socialcontact.R;

public class PersonageTab extends Fragment {
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.personagetab_layout, container, false);
    }
}
