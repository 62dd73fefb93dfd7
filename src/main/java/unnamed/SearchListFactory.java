package unnamed;

import androidx.lifecycle.MutableLiveData;

import java.util.Stack;
import kotlin.jvm.functions.Function0;

/**
 * The lazy initializers of the local file view models; kind picks what is made: 10 the search
 * screen's stack of search states (StackViewModel), 14 the video information page's media
 * repository and 15 its details (FileDetailViewModel).
 */
public final class SearchListFactory implements Function0 {
    public final int kind;

    public SearchListFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 10:
                return new Stack();
            case 14:
                return new MediaRepository();
            default:
                return new MutableLiveData();
        }
    }
}
