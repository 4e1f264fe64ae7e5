package banner;

import androidx.viewpager.widget.ViewPager;

import com.youth.banner.transformer.AccordionTransformer;
import com.youth.banner.transformer.BackgroundToForegroundTransformer;
import com.youth.banner.transformer.CubeInTransformer;
import com.youth.banner.transformer.CubeOutTransformer;
import com.youth.banner.transformer.DefaultTransformer;
import com.youth.banner.transformer.DepthPageTransformer;
import com.youth.banner.transformer.FlipHorizontalTransformer;
import com.youth.banner.transformer.FlipVerticalTransformer;
import com.youth.banner.transformer.ForegroundToBackgroundTransformer;
import com.youth.banner.transformer.RotateDownTransformer;
import com.youth.banner.transformer.RotateUpTransformer;
import com.youth.banner.transformer.ScaleInOutTransformer;
import com.youth.banner.transformer.StackTransformer;
import com.youth.banner.transformer.TabletTransformer;
import com.youth.banner.transformer.ZoomInTransformer;
import com.youth.banner.transformer.ZoomOutSlideTransformer;
import com.youth.banner.transformer.ZoomOutTranformer;

/**
 * Named handles to page transformer classes. Each field holds a Class rather than an instance.
 */
public class PageTransformers {

    /**
     * The numbering does not follow name order, for example transformer1 is DefaultTransformer
     * and transformer16 is ZoomOutTranformer. Match entries by field name, not by class name.
     */
    public static Class<? extends ViewPager.PageTransformer>  transformer1 = DefaultTransformer.class;
    public static Class<? extends ViewPager.PageTransformer> transformer2 = AccordionTransformer.class;
    public static Class<? extends ViewPager.PageTransformer> transformer3 = BackgroundToForegroundTransformer.class;
    public static Class<? extends ViewPager.PageTransformer> transformer4 = ForegroundToBackgroundTransformer.class;
    public static Class<? extends ViewPager.PageTransformer> transformer5 = CubeInTransformer.class;
    public static Class<? extends ViewPager.PageTransformer> transformer6 = CubeOutTransformer.class;
    public static Class<? extends ViewPager.PageTransformer> transformer7 = DepthPageTransformer.class;
    public static Class<? extends ViewPager.PageTransformer> transformer8 = FlipHorizontalTransformer.class;
    public static Class<? extends ViewPager.PageTransformer> transformer9 = FlipVerticalTransformer.class;
    public static Class<? extends ViewPager.PageTransformer> transformer10 = RotateDownTransformer.class;
    public static Class<? extends ViewPager.PageTransformer> transformer11 = RotateUpTransformer.class;
    public static Class<? extends ViewPager.PageTransformer> transformer12 = ScaleInOutTransformer.class;
    public static Class<? extends ViewPager.PageTransformer> transformer13 = StackTransformer.class;
    public static Class<? extends ViewPager.PageTransformer> transformer14 = TabletTransformer.class;
    public static Class<? extends ViewPager.PageTransformer> transformer15 = ZoomInTransformer.class;
    public static Class<? extends ViewPager.PageTransformer> transformer16 = ZoomOutTranformer.class;
    /**
     * The fields are public, static and non-final, so any caller can reassign them. The type bound
     * only checks at compile time that each is a PageTransformer.
     */
    public static Class<? extends ViewPager.PageTransformer> transformer17 = ZoomOutSlideTransformer.class;
}
