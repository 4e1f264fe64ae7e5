package app.mine.presenter;

import androidx.collection.ArrayMap;

import app.base.MvpView;
import app.address.bean.BannerInfo;
import app.classification.model.knowledge.KnowledgeInfo;
import app.classification.model.knowledge.TimeGroup;

import java.util.List;

public interface MineContract {

    interface View extends MvpView<Presenter>{
        void showTimeGroups(List<TimeGroup> timeList);

        void showKnowledgeInfo(KnowledgeInfo knowledgeInfo);

        void showBannerInfo(BannerInfo banner);

        void onSubmitSuccess();
    }

    interface Presenter extends app.base.Presenter<View>{
        /**
         * The fields are passed to the feedback request exactly as given.
         */
        void submitFeedback(ArrayMap<String, String> fields);

        /**
         * integral and hour go to the banner endpoint, and the result comes back through
         * showBannerInfo.
         */
        void loadOrders(String integral, String hour);

        /**
         * Results come back in two steps: showKnowledgeInfo first, then showTimeGroups.
         */
        void loadProfile();
    }

}
