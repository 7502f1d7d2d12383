/*
 * Gives each subclass instance one DataSetObservable for registering and notifying observers.
 */
package observer;

import android.database.DataSetObservable;

public abstract class ObservableHolder{
    public final DataSetObservable dataSetObservable=new DataSetObservable();
}
