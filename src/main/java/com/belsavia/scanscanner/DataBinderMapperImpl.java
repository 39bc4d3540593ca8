/*
 * Turns a layout resource id plus an inflated root view into the matching binding object for 31
 * layouts, and answers the reverse lookups the data binding runtime asks for. A static
 * SparseIntArray first maps each R.layout id to a dense local number from 1 to 31. getDataBinder
 * switches on that number, checks the root view's tag string and constructs the corresponding
 * binding implementation. getLayoutId goes the other way, from a tag string to an R.layout id,
 * through a lazily loaded HashMap, and convertBrIdToString names the four bindable variable ids.
 * Layouts it does not know yield null or 0, and collectDependencies lists two further mappers for
 * the binding framework to consult.
 */
package com.belsavia.scanscanner;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belsavia.scanscanner.databinding.ActivityCcpaBindingImpl;
import com.belsavia.scanscanner.databinding.ActivityFolderRelocationBindingImpl;
import com.belsavia.scanscanner.databinding.ActivityHistoryBindingImpl;
import com.belsavia.scanscanner.databinding.ActivityReorderBindingImpl;
import com.belsavia.scanscanner.databinding.ActivitySubscriptionBannerBindingImpl;
import com.belsavia.scanscanner.databinding.ActivitySubscriptionOfferBannerBindingImpl;
import com.belsavia.scanscanner.databinding.ActivitySubscriptionStartBannerBindingImpl;
import com.belsavia.scanscanner.databinding.AlertDialogGdprBindingImpl;
import com.belsavia.scanscanner.databinding.FragmentFilterBottomSheetBindingImpl;
import com.belsavia.scanscanner.databinding.FragmentRecognizeImageBindingImpl;
import com.belsavia.scanscanner.databinding.FragmentRecognizeLanguagesListBindingImpl;
import com.belsavia.scanscanner.databinding.FragmentRecognizeTextBindingImpl;
import com.belsavia.scanscanner.databinding.HistoryBottomBarLayoutBindingImpl;
import com.belsavia.scanscanner.databinding.ItemBannerPageBindingImpl;
import com.belsavia.scanscanner.databinding.ItemFilterClearBindingImpl;
import com.belsavia.scanscanner.databinding.ItemFilterDatePickerBindingImpl;
import com.belsavia.scanscanner.databinding.ItemFilterRecyclerFilterBindingImpl;
import com.belsavia.scanscanner.databinding.ItemFilterRecyclerSortBindingImpl;
import com.belsavia.scanscanner.databinding.ItemFilterRecyclerTitleBindingImpl;
import com.belsavia.scanscanner.databinding.ItemFolderRelocationBindingImpl;
import com.belsavia.scanscanner.databinding.ItemFolderRelocationHeaderBindingImpl;
import com.belsavia.scanscanner.databinding.ItemHistoryDocumentBindingImpl;
import com.belsavia.scanscanner.databinding.ItemHistoryFolderBindingImpl;
import com.belsavia.scanscanner.databinding.ItemHistoryHeaderBindingImpl;
import com.belsavia.scanscanner.databinding.ItemRecyclerLanguageBindingImpl;
import com.belsavia.scanscanner.databinding.ItemRecyclerTextBindingImpl;
import com.belsavia.scanscanner.databinding.ItemRelocationCreateNewFolderBindingImpl;
import com.belsavia.scanscanner.databinding.ItemReorderBindingImpl;
import com.belsavia.scanscanner.databinding.ItemReorderHeaderBindingImpl;
import com.belsavia.scanscanner.databinding.NativeAdLayoutBindingImpl;
import com.belsavia.scanscanner.databinding.SimpleTabLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state, so every lookup rests on the static tables below and any number of
 * instances behave identically.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder treats 0 as "not one of these layouts". Every constant must therefore stay
   * positive, and each must be unique, since each one is also a case label in the switch.
   */
  private static final int LAYOUT_ACTIVITYCCPA = 1;

  private static final int LAYOUT_ACTIVITYFOLDERRELOCATION = 2;

  private static final int LAYOUT_ACTIVITYHISTORY = 3;

  private static final int LAYOUT_ACTIVITYREORDER = 4;

  private static final int LAYOUT_ACTIVITYSUBSCRIPTIONBANNER = 5;

  private static final int LAYOUT_ACTIVITYSUBSCRIPTIONOFFERBANNER = 6;

  private static final int LAYOUT_ACTIVITYSUBSCRIPTIONSTARTBANNER = 7;

  /**
   * Numbers follow the alphabetical order of the layout names, but the order has no effect on
   * lookup; only uniqueness and positivity matter.
   */
  private static final int LAYOUT_ALERTDIALOGGDPR = 8;

  private static final int LAYOUT_FRAGMENTFILTERBOTTOMSHEET = 9;

  private static final int LAYOUT_FRAGMENTRECOGNIZEIMAGE = 10;

  private static final int LAYOUT_FRAGMENTRECOGNIZELANGUAGESLIST = 11;

  private static final int LAYOUT_FRAGMENTRECOGNIZETEXT = 12;

  private static final int LAYOUT_HISTORYBOTTOMBARLAYOUT = 13;

  private static final int LAYOUT_ITEMBANNERPAGE = 14;

  private static final int LAYOUT_ITEMFILTERCLEAR = 15;

  private static final int LAYOUT_ITEMFILTERDATEPICKER = 16;

  private static final int LAYOUT_ITEMFILTERRECYCLERFILTER = 17;

  private static final int LAYOUT_ITEMFILTERRECYCLERSORT = 18;

  private static final int LAYOUT_ITEMFILTERRECYCLERTITLE = 19;

  private static final int LAYOUT_ITEMFOLDERRELOCATION = 20;

  private static final int LAYOUT_ITEMFOLDERRELOCATIONHEADER = 21;

  private static final int LAYOUT_ITEMHISTORYDOCUMENT = 22;

  private static final int LAYOUT_ITEMHISTORYFOLDER = 23;

  private static final int LAYOUT_ITEMHISTORYHEADER = 24;

  private static final int LAYOUT_ITEMRECYCLERLANGUAGE = 25;

  private static final int LAYOUT_ITEMRECYCLERTEXT = 26;

  private static final int LAYOUT_ITEMRELOCATIONCREATENEWFOLDER = 27;

  private static final int LAYOUT_ITEMREORDER = 28;

  private static final int LAYOUT_ITEMREORDERHEADER = 29;

  private static final int LAYOUT_NATIVEADLAYOUT = 30;

  /**
   * The highest local number, 31, equals the entry count and the initial capacity given to both
   * lookup tables.
   */
  private static final int LAYOUT_SIMPLETABLAYOUT = 31;

  /**
   * Keyed by R.layout resource id and valued by the LAYOUT_ constants. It is filled once in the
   * static block when the class initializes and is only read afterwards, so lookups never see it
   * change.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(31);

  static {
    // Each put pairs one resource id with its local number. Adding a layout takes a put here, a
    // constant above, a case in getDataBinder and a tag entry in InnerLayoutIdLookup. Without the
    // put, getDataBinder returns null for that layout instead of building its binding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ccpa, LAYOUT_ACTIVITYCCPA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_folder_relocation, LAYOUT_ACTIVITYFOLDERRELOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_history, LAYOUT_ACTIVITYHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reorder, LAYOUT_ACTIVITYREORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_subscription_banner, LAYOUT_ACTIVITYSUBSCRIPTIONBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_subscription_offer_banner, LAYOUT_ACTIVITYSUBSCRIPTIONOFFERBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_subscription_start_banner, LAYOUT_ACTIVITYSUBSCRIPTIONSTARTBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alert_dialog_gdpr, LAYOUT_ALERTDIALOGGDPR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_filter_bottom_sheet, LAYOUT_FRAGMENTFILTERBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recognize_image, LAYOUT_FRAGMENTRECOGNIZEIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recognize_languages_list, LAYOUT_FRAGMENTRECOGNIZELANGUAGESLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recognize_text, LAYOUT_FRAGMENTRECOGNIZETEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.history_bottom_bar_layout, LAYOUT_HISTORYBOTTOMBARLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_banner_page, LAYOUT_ITEMBANNERPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_filter_clear, LAYOUT_ITEMFILTERCLEAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_filter_date_picker, LAYOUT_ITEMFILTERDATEPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_filter_recycler_filter, LAYOUT_ITEMFILTERRECYCLERFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_filter_recycler_sort, LAYOUT_ITEMFILTERRECYCLERSORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_filter_recycler_title, LAYOUT_ITEMFILTERRECYCLERTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_folder_relocation, LAYOUT_ITEMFOLDERRELOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_folder_relocation_header, LAYOUT_ITEMFOLDERRELOCATIONHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_history_document, LAYOUT_ITEMHISTORYDOCUMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_history_folder, LAYOUT_ITEMHISTORYFOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_history_header, LAYOUT_ITEMHISTORYHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recycler_language, LAYOUT_ITEMRECYCLERLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recycler_text, LAYOUT_ITEMRECYCLERTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_relocation_create_new_folder, LAYOUT_ITEMRELOCATIONCREATENEWFOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_reorder, LAYOUT_ITEMREORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_reorder_header, LAYOUT_ITEMREORDERHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.native_ad_layout, LAYOUT_NATIVEADLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.simple_tab_layout, LAYOUT_SIMPLETABLAYOUT);
  }

  /**
   * Lists the mappers from the androidx baseAdapters package and from carbon, which cover layouts
   * and ids this class does not. Capacity 2 matches the two adds, and each call builds a new list
   * holding new mapper instances.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new carbon.DataBinderMapperImpl());
    return result;
  }

  /**
   * Returns a new binding for a single root view when layoutId is one of the 31 registered
   * layouts, and null otherwise. For example, R.layout.item_reorder maps to 28, so the tag must
   * read layout/item_reorder_0 and an ItemReorderBindingImpl is built. Any other tag on that view
   * throws IllegalArgumentException naming the received tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unregistered id yields 0 here rather than an exception, and the test below keeps it out
    // of the switch.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read before the switch, so an untagged view fails the same way for every known
      // layout: a RuntimeException, not a null result.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows one pattern: compare the tag with a single expected string, build the
      // binding on a match, and throw otherwise.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCCPA: {
          // String.equals returns false for any tag that is not a String with exactly these
          // characters, so such a tag falls through to the throw without a cast error.
          if ("layout/activity_ccpa_0".equals(tag)) {
            return new ActivityCcpaBindingImpl(component, view);
          }
          // Throwing here instead of returning null stops a view whose tag names a different
          // layout from being bound as this one. The message embeds the tag for diagnosis.
          throw new IllegalArgumentException("The tag for activity_ccpa is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFOLDERRELOCATION: {
          if ("layout/activity_folder_relocation_0".equals(tag)) {
            return new ActivityFolderRelocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_folder_relocation is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHISTORY: {
          if ("layout/activity_history_0".equals(tag)) {
            return new ActivityHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREORDER: {
          if ("layout/activity_reorder_0".equals(tag)) {
            return new ActivityReorderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_reorder is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUBSCRIPTIONBANNER: {
          if ("layout/activity_subscription_banner_0".equals(tag)) {
            return new ActivitySubscriptionBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_subscription_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUBSCRIPTIONOFFERBANNER: {
          if ("layout/activity_subscription_offer_banner_0".equals(tag)) {
            return new ActivitySubscriptionOfferBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_subscription_offer_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUBSCRIPTIONSTARTBANNER: {
          if ("layout/activity_subscription_start_banner_0".equals(tag)) {
            return new ActivitySubscriptionStartBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_subscription_start_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_ALERTDIALOGGDPR: {
          if ("layout/alert_dialog_gdpr_0".equals(tag)) {
            return new AlertDialogGdprBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for alert_dialog_gdpr is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFILTERBOTTOMSHEET: {
          if ("layout/fragment_filter_bottom_sheet_0".equals(tag)) {
            return new FragmentFilterBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_filter_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECOGNIZEIMAGE: {
          if ("layout/fragment_recognize_image_0".equals(tag)) {
            return new FragmentRecognizeImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recognize_image is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECOGNIZELANGUAGESLIST: {
          if ("layout/fragment_recognize_languages_list_0".equals(tag)) {
            return new FragmentRecognizeLanguagesListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recognize_languages_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECOGNIZETEXT: {
          if ("layout/fragment_recognize_text_0".equals(tag)) {
            return new FragmentRecognizeTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recognize_text is invalid. Received: " + tag);
        }
        case  LAYOUT_HISTORYBOTTOMBARLAYOUT: {
          if ("layout/history_bottom_bar_layout_0".equals(tag)) {
            return new HistoryBottomBarLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for history_bottom_bar_layout is invalid. Received: " + tag);
        }
        // Each successful case constructs a new binding instance and nothing is cached, so calling
        // twice on one view yields two distinct objects.
        case  LAYOUT_ITEMBANNERPAGE: {
          if ("layout/item_banner_page_0".equals(tag)) {
            return new ItemBannerPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_banner_page is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFILTERCLEAR: {
          if ("layout/item_filter_clear_0".equals(tag)) {
            return new ItemFilterClearBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_filter_clear is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFILTERDATEPICKER: {
          if ("layout/item_filter_date_picker_0".equals(tag)) {
            return new ItemFilterDatePickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_filter_date_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFILTERRECYCLERFILTER: {
          if ("layout/item_filter_recycler_filter_0".equals(tag)) {
            return new ItemFilterRecyclerFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_filter_recycler_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFILTERRECYCLERSORT: {
          if ("layout/item_filter_recycler_sort_0".equals(tag)) {
            return new ItemFilterRecyclerSortBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_filter_recycler_sort is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFILTERRECYCLERTITLE: {
          if ("layout/item_filter_recycler_title_0".equals(tag)) {
            return new ItemFilterRecyclerTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_filter_recycler_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFOLDERRELOCATION: {
          if ("layout/item_folder_relocation_0".equals(tag)) {
            return new ItemFolderRelocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_folder_relocation is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFOLDERRELOCATIONHEADER: {
          if ("layout/item_folder_relocation_header_0".equals(tag)) {
            return new ItemFolderRelocationHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_folder_relocation_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHISTORYDOCUMENT: {
          if ("layout/item_history_document_0".equals(tag)) {
            return new ItemHistoryDocumentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_history_document is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHISTORYFOLDER: {
          if ("layout/item_history_folder_0".equals(tag)) {
            return new ItemHistoryFolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_history_folder is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHISTORYHEADER: {
          if ("layout/item_history_header_0".equals(tag)) {
            return new ItemHistoryHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_history_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECYCLERLANGUAGE: {
          if ("layout/item_recycler_language_0".equals(tag)) {
            return new ItemRecyclerLanguageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recycler_language is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECYCLERTEXT: {
          if ("layout/item_recycler_text_0".equals(tag)) {
            return new ItemRecyclerTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recycler_text is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRELOCATIONCREATENEWFOLDER: {
          if ("layout/item_relocation_create_new_folder_0".equals(tag)) {
            return new ItemRelocationCreateNewFolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_relocation_create_new_folder is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREORDER: {
          if ("layout/item_reorder_0".equals(tag)) {
            return new ItemReorderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_reorder is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREORDERHEADER: {
          if ("layout/item_reorder_header_0".equals(tag)) {
            return new ItemReorderHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_reorder_header is invalid. Received: " + tag);
        }
        case  LAYOUT_NATIVEADLAYOUT: {
          if ("layout/native_ad_layout_0".equals(tag)) {
            return new NativeAdLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for native_ad_layout is invalid. Received: " + tag);
        }
        // Last case, local number 31. Every number from 1 to 31 put in the table has a case, so a
        // positive lookup result always either returns a binding or throws.
        case  LAYOUT_SIMPLETABLAYOUT: {
          if ("layout/simple_tab_layout_0".equals(tag)) {
            return new SimpleTabLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for simple_tab_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids absent from the table, because every case either returns or
    // throws.
    return null;
  }

  /**
   * Array form of getDataBinder. It returns null for a null or empty array. For a registered
   * layout, it requires only the first view to carry a tag and then still returns null, because no
   * case here builds a binding from several views. For example, an array of three views for
   * R.layout.activity_history passes the tag check on views[0] and yields null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked first so that reading views[0] below cannot fail on a null or empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected; the later views in the array are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder: a tag such as layout/simple_tab_layout_0 maps to
   * R.layout.simple_tab_layout. Null and unknown tags both give 0, which callers read as no match.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup triggers its class initialization, so the HashMap is
    // built on the first getLayoutId call rather than when this class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw NullPointerException, so the missing-key case is tested
    // before the conversion to int.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Names a bindable variable id: 0 to 3 give _all, data, folderItem and viewModel. Any other id
   * returns null, because SparseArray.get yields null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * A static holder class, so this four-entry table is built only when convertBrIdToString first
   * reads it, not when the outer class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      // Keys are dense from 0 to 3, so the initial capacity of 4 holds all of them.
      sKeys.put(0, "_all");
      sKeys.put(1, "data");
      sKeys.put(2, "folderItem");
      sKeys.put(3, "viewModel");
    }
  }

  /**
   * Holds the same 31 tag strings that getDataBinder accepts, each mapped to its resource id. A
   * tag added to a case there needs the identical string here for getLayoutId to find it.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(31);

    static {
      // Keys are the exact tag strings, including the layout/ prefix and the _0 suffix. HashMap
      // lookup is case-sensitive, so any difference in spelling makes getLayoutId return 0.
      sKeys.put("layout/activity_ccpa_0", R.layout.activity_ccpa);
      sKeys.put("layout/activity_folder_relocation_0", R.layout.activity_folder_relocation);
      sKeys.put("layout/activity_history_0", R.layout.activity_history);
      sKeys.put("layout/activity_reorder_0", R.layout.activity_reorder);
      sKeys.put("layout/activity_subscription_banner_0", R.layout.activity_subscription_banner);
      sKeys.put("layout/activity_subscription_offer_banner_0", R.layout.activity_subscription_offer_banner);
      sKeys.put("layout/activity_subscription_start_banner_0", R.layout.activity_subscription_start_banner);
      sKeys.put("layout/alert_dialog_gdpr_0", R.layout.alert_dialog_gdpr);
      sKeys.put("layout/fragment_filter_bottom_sheet_0", R.layout.fragment_filter_bottom_sheet);
      sKeys.put("layout/fragment_recognize_image_0", R.layout.fragment_recognize_image);
      sKeys.put("layout/fragment_recognize_languages_list_0", R.layout.fragment_recognize_languages_list);
      sKeys.put("layout/fragment_recognize_text_0", R.layout.fragment_recognize_text);
      sKeys.put("layout/history_bottom_bar_layout_0", R.layout.history_bottom_bar_layout);
      sKeys.put("layout/item_banner_page_0", R.layout.item_banner_page);
      sKeys.put("layout/item_filter_clear_0", R.layout.item_filter_clear);
      sKeys.put("layout/item_filter_date_picker_0", R.layout.item_filter_date_picker);
      sKeys.put("layout/item_filter_recycler_filter_0", R.layout.item_filter_recycler_filter);
      sKeys.put("layout/item_filter_recycler_sort_0", R.layout.item_filter_recycler_sort);
      sKeys.put("layout/item_filter_recycler_title_0", R.layout.item_filter_recycler_title);
      sKeys.put("layout/item_folder_relocation_0", R.layout.item_folder_relocation);
      sKeys.put("layout/item_folder_relocation_header_0", R.layout.item_folder_relocation_header);
      sKeys.put("layout/item_history_document_0", R.layout.item_history_document);
      sKeys.put("layout/item_history_folder_0", R.layout.item_history_folder);
      sKeys.put("layout/item_history_header_0", R.layout.item_history_header);
      sKeys.put("layout/item_recycler_language_0", R.layout.item_recycler_language);
      sKeys.put("layout/item_recycler_text_0", R.layout.item_recycler_text);
      sKeys.put("layout/item_relocation_create_new_folder_0", R.layout.item_relocation_create_new_folder);
      sKeys.put("layout/item_reorder_0", R.layout.item_reorder);
      sKeys.put("layout/item_reorder_header_0", R.layout.item_reorder_header);
      sKeys.put("layout/native_ad_layout_0", R.layout.native_ad_layout);
      sKeys.put("layout/simple_tab_layout_0", R.layout.simple_tab_layout);
    }
  }
}
