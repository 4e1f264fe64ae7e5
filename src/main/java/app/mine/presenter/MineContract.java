package app.mine.presenter;

import androidx.collection.ArrayMap;

import app.base.MvpView;
import app.address.bean.UploadedImage;
import app.classification.model.knowledge.RecycleForm;
import app.classification.model.knowledge.TimeGroup;

import java.util.List;

public interface MineContract {

    interface View extends MvpView<Presenter>{
        void showTimeGroups(List<TimeGroup> timeList);

        void showRecycleForm(RecycleForm form);

        void showUploadedImage(UploadedImage image);

        void onSubmitSuccess();
    }

    interface Presenter extends app.base.Presenter<View>{
        /**
         * The fields are passed to the appointment request exactly as given.
         */
        void submitAppointment(ArrayMap<String, String> fields);

        /**
         * token and image go to the upload endpoint, and the result comes back through
         * showUploadedImage.
         */
        void uploadImage(String token, String image);

        /**
         * Results come back in two steps: showRecycleForm first, then showTimeGroups.
         */
        void loadRecycleForm();
    }

}
