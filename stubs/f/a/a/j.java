// Stand-in for the photo editor library's OnPhotoEditorListener: a(View,String,int) a tap on a text
// (edit it), a(F,int)/b(F,int) a view added/removed with the new count, a(F)/b(F) a touch on a view
// starts/ends.
package f.a.a;

import android.view.View;

public interface j {
    void a(View rootView, String text, int colorCode);

    void a(F viewType, int numberOfAddedViews);

    void b(F viewType, int numberOfAddedViews);

    void a(F viewType);

    void b(F viewType);
}
