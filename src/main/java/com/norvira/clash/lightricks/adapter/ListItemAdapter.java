package com.norvira.clash.lightricks.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.gms.ads.NativeExpressAdView;
import com.norvira.clash.lightricks.R;
import com.norvira.clash.lightricks.module.Item;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Rows are indexed by position in mlist; mData is read only for ad rows, and no position is ever
 * of that type here.
 */
public class ListItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int MENU_ITEM_VIEW_TYPE = 0;
    private static final int NATIVE_EXPRESS_AD_VIEW_TYPE = 1;


    ArrayList<Item> mlist ;
    ItemClickListener mItemClickListener ;
    Typeface lightTypeface ;
    Typeface boldTypeface ;

    private List<Object> mData = Collections.emptyList();


    private ItemClickListener mClickListener;

    // data is passed into the constructor
    public ListItemAdapter(Context context, List<Object> mRecyclerViewItems, ArrayList<Item> mlist, ItemClickListener mItemClickListener) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        this.mData = mRecyclerViewItems;
        this.mlist = mlist;
        this.mItemClickListener = mItemClickListener ;
        this.mClickListener = mItemClickListener ;
        // mlist must be non-null here or construction throws.
        System.out.println("mlist : "+mlist.size());

        // Assets are loaded once per adapter; a missing font file makes createFromAsset throw.
        lightTypeface = Typeface.createFromAsset(mContext.getAssets(),"fonts/HelveticaNeueLTStd-Lt.otf");
        boldTypeface = Typeface.createFromAsset(mContext.getAssets(),"fonts/Roboto-Bold.ttf");

    }

    private LayoutInflater mInflater;
    private Context mContext;

    // inflates the row layout from xml when needed
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v;
        if (viewType != MENU_ITEM_VIEW_TYPE) {
            v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.native_express_ad_container, parent, false);
            return new NativeExpressAdViewHolder(v);
        } else {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view, parent, false);
            return new MenuItemViewHolder(v);
        }
    }

    // binds the data to the view in each row
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // Runs before the view type is checked, so mlist must hold an entry at every position
        // being bound.
        Item item = mlist.get(position);

        // getItemViewType always returns MENU_ITEM_VIEW_TYPE, so the ad branch below is never
        // reached.
        int viewType = getItemViewType(position);
        switch (viewType) {
            case MENU_ITEM_VIEW_TYPE:
                // fall through
            default:
                // The default case falls into the menu-item branch, so any unknown view type is
                // also cast to MenuItemViewHolder.
                MenuItemViewHolder menuItemHolder = (MenuItemViewHolder) holder;

                Glide.with(mContext).load(item.getIcon()).error(R.drawable.icon).placeholder(R.drawable.icon).diskCacheStrategy(DiskCacheStrategy.ALL).into(menuItemHolder.img);

                menuItemHolder.title.setText(mlist.get(position).getTitle().trim());
                // Html.fromHtml strips markup, so the description shows plain text; item.getText()
                // must not be null.
                String text = Html.fromHtml(item.getText()).toString();
                menuItemHolder.desc.setText(text);
                menuItemHolder.llView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Uses mClickListener: the constructor's listener, unless
                        // setClickListener replaced it.
                        mClickListener.onItemClick(position);
                    }
                });
                break;
            case NATIVE_EXPRESS_AD_VIEW_TYPE:
                NativeExpressAdViewHolder nativeExpressHolder = (NativeExpressAdViewHolder) holder;
                // An ad row needs a NativeExpressAdView at the same index in mData, or this cast
                // fails.
                NativeExpressAdView adView = (NativeExpressAdView) mData.get(position);
                ViewGroup adCardView = (ViewGroup) nativeExpressHolder.itemView;
                // The NativeExpressAdViewHolder recycled by the RecyclerView may be a different
                // instance than the one used previously for this position. Clear the
                // NativeExpressAdViewHolder of any subviews in case it has a different
                // AdView associated with it, and make sure the AdView for this position doesn't
                // already have a parent of a different recycled NativeExpressAdViewHolder.
                if (adCardView.getChildCount() > 0) {
                    adCardView.removeAllViews();
                }
                if (adView.getParent() != null) {
                    ((ViewGroup) adView.getParent()).removeView(adView);
                }

                // Add the Native Express ad to the native express ad view.
                adCardView.addView(adView);
        }

    }

    // total number of rows
    @Override
    public int getItemCount() {
        // The count comes from mlist alone, so mData is never longer than the list as shown.
        return mlist.size();
    }

    @Override
    public int getItemViewType(int position) {
        return MENU_ITEM_VIEW_TYPE;
    }

    // stores and recycles views as they are scrolled off screen
    public class MenuItemViewHolder extends RecyclerView.ViewHolder  {
        public ImageView img ;
        public TextView title ;
        public LinearLayout llView ;
        public TextView desc ;

        /**
         * Typefaces are set once per holder, not per bind, because lightTypeface and boldTypeface
         * are loaded once in the adapter constructor.
         */
        public MenuItemViewHolder(View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.imageView1);
            title = itemView.findViewById(R.id.textView1);
            title.setTypeface(boldTypeface);
            desc = itemView.findViewById(R.id.description);
            desc.setTypeface(boldTypeface);
            TextView des = itemView.findViewById(R.id.textView2);
            des.setTypeface(lightTypeface);
            llView = itemView.findViewById(R.id.llView);
        }

    }
    public class NativeExpressAdViewHolder extends RecyclerView.ViewHolder {
        NativeExpressAdViewHolder(View view) {
            super(view);
        }
    }

    // convenience method for getting data at click position
    public Object getItem(int id) {
        return mlist.get(id);
    }

    // allows clicks events to be caught
    public void setClickListener(ItemClickListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }

    public interface ItemClickListener {
        void onItemClick(int position);
    }
}
