package banner;

import androidx.viewpager.widget.ViewPager;

import c.g.a.g.b_2;
import c.g.a.g.c_2;
import c.g.a.g.d_2;
import c.g.a.g.e_2;
import c.g.a.g.f_2;
import c.g.a.g.g_2;
import c.g.a.g.h_2;
import c.g.a.g.i_2;
import c.g.a.g.j_2;
import c.g.a.g.k;
import c.g.a.g.l_2;
import c.g.a.g.m;
import c.g.a.g.n;
import c.g.a.g.o;
import c.g.a.g.p;
import c.g.a.g.q;
import c.g.a.g.r;

/**
 * Named handles to page transformer classes. Each field holds a Class rather than an instance.
 */
public class PageTransformers {

    /**
     * The numbering does not follow letter order, for example transformer1 is f_2 and
     * transformer16 is r. Match entries by field name, not by class name.
     */
    public static Class<? extends ViewPager.PageTransformer>  transformer1 = f_2.class;
    public static Class<? extends ViewPager.PageTransformer> transformer2 = b_2.class;
    public static Class<? extends ViewPager.PageTransformer> transformer3 = c_2.class;
    public static Class<? extends ViewPager.PageTransformer> transformer4 = j_2.class;
    public static Class<? extends ViewPager.PageTransformer> transformer5 = d_2.class;
    public static Class<? extends ViewPager.PageTransformer> transformer6 = e_2.class;
    public static Class<? extends ViewPager.PageTransformer> transformer7 = g_2.class;
    public static Class<? extends ViewPager.PageTransformer> transformer8 = h_2.class;
    public static Class<? extends ViewPager.PageTransformer> transformer9 = i_2.class;
    public static Class<? extends ViewPager.PageTransformer> transformer10 = k.class;
    public static Class<? extends ViewPager.PageTransformer> transformer11 = l_2.class;
    public static Class<? extends ViewPager.PageTransformer> transformer12 = m.class;
    public static Class<? extends ViewPager.PageTransformer> transformer13 = n.class;
    public static Class<? extends ViewPager.PageTransformer> transformer14 = o.class;
    public static Class<? extends ViewPager.PageTransformer> transformer15 = p.class;
    public static Class<? extends ViewPager.PageTransformer> transformer16 = r.class;
    /**
     * The fields are public, static and non-final, so any caller can reassign them. The type bound
     * only checks at compile time that each is a PageTransformer.
     */
    public static Class<? extends ViewPager.PageTransformer> transformer17 = q.class;
}
