/*
 * A ViewModel subclass with no added state or behaviour, open for extension.
 */
package app.ui;

import androidx.lifecycle.ViewModel;

public class BaseViewModel extends ViewModel {

    public BaseViewModel() {

    }

}
