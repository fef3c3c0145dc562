/*
 * Callbacks for the poem screens: one delivers a list of poems, the other one poem's detail.
 */
package org.raphets.history.ui.sinology.contract;

import java.util.List;

import org.raphets.history.ui.sinology.model.PoemDetailResult;
import org.raphets.history.ui.sinology.model.PoemInfo;

public interface PoemContract {
    interface View {
        void queryPoemListResult(List<PoemInfo> result);

        void queryPoemDetailResult(PoemDetailResult result);
    }
}
