/*
 * An abstract Fragment base whose final onCreate only calls the superclass onCreate.
 */
package app.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

public abstract class BaseFragment extends Fragment {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

}
