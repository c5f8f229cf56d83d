/*
 * Resolves Android data-binding objects for the app's layouts by mapping layout resource ids and
 * root-view tags to binding classes. When the data binding library inflates a layout, it calls
 * getDataBinder with the resource id. INTERNAL_LAYOUT_ID_LOOKUP turns that id into a small local
 * constant, and the switch checks the root view's tag against the expected "layout/<name>_0"
 * string before building the matching binding. getLayoutId goes the other way, from tag to
 * resource id, through InnerLayoutIdLookup, and convertBrIdToString turns variable ids into names
 * through InnerBrLookup. All tables are static and filled in static initializers, so no call order
 * is needed.
 */
package com.lanvevan.counter;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.binding2.ActionItemBinding;
import app.binding2.ActivityMainBinding;
import app.binding2.FragmentNavigationDrawerBindingImpl;
import app.binding2.BackupFileNameDialogBinding;
import app.binding2.BackupFragmentBindingImpl;
import app.binding2.BackupItemLayoutBinding;
import app.binding2.BackupSettingItemBinding;
import app.binding2.CalendarButtonBinding;
import app.binding2.NoCompanyItemBindingImpl;
import app.binding2.CategoryEditBinding;
import app.binding2.CategoryColorItemBindingImpl;
import app.binding2.CategoryItemBinding;
import app.binding2.CounterActionItemBinding;
import app.binding2.CounterCategoryItemBinding;
import app.binding2.HistoryTotalItemBindingImpl;
import app.binding2.FragmentCounterDetailBindingImpl;
import app.binding2.CounterFormBinding;
import app.binding2.CounterHistoryBinding;
import app.binding2.CounterItemBinding;
import app.binding2.CounterRegisterFormBinding;
import app.binding2.ActivitySplashBindingImpl;
import app.binding2.DividerItemBinding;
import app.binding2.DateRangeDialogBinding;
import app.binding2.DatePeriodBinding;
import app.binding2.DialogBindingImpl;
import app.binding2.EditActionBinding;
import app.binding2.EmptyErrorLayoutBinding;
import app.binding2.EmptyItemBinding;
import app.binding2.EmptyStateListBinding;
import app.binding2.ErrorBindingImpl;
import app.binding2.FragmentCategoryBinding;
import app.binding2.FragmentCompanyProfileBinding;
import app.binding2.HistoryHeaderItemBindingImpl;
import app.binding2.HeadingDividerItemBinding;
import app.binding2.InviteCardBinding;
import app.binding2.InviteCardStubBinding;
import app.binding2.ItemDetailBindingImpl;
import app.binding2.ItemTextBinding;
import app.binding2.ImageOptionDialogBinding;
import app.binding2.NavigationButtonBinding;
import app.binding2.NavigationDrawerBackupItemBinding;
import app.binding2.NavigationDrawerCompanyItemBinding;
import app.binding2.PermissionxDialogBinding;
import app.binding2.RecyclerBinding;
import app.binding2.RecyclerFragmentBindingImpl;
import app.binding2.RefreshListBindingImpl;
import app.binding2.SelectCompanyDialogBinding;
import app.binding2.SelectCompanyItemBinding;
import app.binding2.AppThemeDialogBindingImpl;
import app.binding2.ThemeItemBinding;
import app.binding2.FragmentSettingBindingImpl;
import app.binding2.VersionBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local layout constants run densely from 1 to 52 and start at 1 on purpose.
   * SparseIntArray.get returns 0 for a key it does not hold, so both getDataBinder overloads read
   * 0 as "not a layout handled here". A new layout needs a fresh constant here, a put in the
   * static block below, a switch case and a tag entry in InnerLayoutIdLookup; otherwise lookups
   * for it fall through to null.
   */
  private static final int LAYOUT_ACTIONITEM = 1;

  private static final int LAYOUT_ACTIVITYMAIN = 2;

  private static final int LAYOUT_ACTIVITYSPLASH = 3;

  private static final int LAYOUT_ADDACTIONDIALOG = 4;

  private static final int LAYOUT_ADDCATEGORYDIALOG = 5;

  private static final int LAYOUT_ADDNEWCOUNTERITEM = 6;

  private static final int LAYOUT_APPTHEMEDIALOG = 7;

  private static final int LAYOUT_APPVERSIONITEM = 8;

  private static final int LAYOUT_BACKUPFILENAMEDIALOG = 9;

  private static final int LAYOUT_BACKUPITEMLAYOUT = 10;

  private static final int LAYOUT_BACKUPSETTINGITEM = 11;

  private static final int LAYOUT_CATEGORYCOLORITEM = 12;

  private static final int LAYOUT_CATEGORYITEM = 13;

  private static final int LAYOUT_COUNTERACTIONITEM = 14;

  private static final int LAYOUT_COUNTERCATEGORYITEM = 15;

  private static final int LAYOUT_COUNTERCATEGORYRECYCLERVIEWITEM = 16;

  private static final int LAYOUT_COUNTERITEM = 17;

  private static final int LAYOUT_CUSTOMDATERANGEDIALOG = 18;

  private static final int LAYOUT_CUSTOMDIALOG = 19;

  private static final int LAYOUT_DATERANGEDIALOG = 20;

  private static final int LAYOUT_DIVIDERITEM = 21;

  private static final int LAYOUT_EMPTYERRORLAYOUT = 22;

  private static final int LAYOUT_EMPTYITEM = 23;

  /**
   * The numbers follow the alphabetical order of the layout file names, as the fragment_* group
   * from 24 to 35 shows. The values only have to be unique and positive, and they must agree
   * between the table and the switch.
   */
  private static final int LAYOUT_FRAGMENTADDCOUNTER = 24;

  private static final int LAYOUT_FRAGMENTBACKUP = 25;

  private static final int LAYOUT_FRAGMENTBACKUPTAB = 26;

  private static final int LAYOUT_FRAGMENTCATEGORY = 27;

  private static final int LAYOUT_FRAGMENTCOMPANYEDIT = 28;

  private static final int LAYOUT_FRAGMENTCOMPANYPROFILE = 29;

  private static final int LAYOUT_FRAGMENTCOUNTER = 30;

  private static final int LAYOUT_FRAGMENTCOUNTERDETAIL = 31;

  private static final int LAYOUT_FRAGMENTGOOGLEDRIVEBACKUP = 32;

  private static final int LAYOUT_FRAGMENTHISTORY = 33;

  private static final int LAYOUT_FRAGMENTNAVIGATIONDRAWER = 34;

  private static final int LAYOUT_FRAGMENTSETTING = 35;

  private static final int LAYOUT_HEADINGDIVIDERITEM = 36;

  private static final int LAYOUT_HISTORYDATERANGEITEM = 37;

  private static final int LAYOUT_HISTORYHEADERITEM = 38;

  private static final int LAYOUT_HISTORYITEM = 39;

  private static final int LAYOUT_HISTORYTOTALITEM = 40;

  private static final int LAYOUT_IMAGEOPTIONDIALOG = 41;

  private static final int LAYOUT_NAVIGATIONDRAWERBACKUPITEM = 42;

  private static final int LAYOUT_NAVIGATIONDRAWERCOMPANYITEM = 43;

  private static final int LAYOUT_NAVIGATIONDRAWERITEM = 44;

  private static final int LAYOUT_NOCOMPANYITEM = 45;

  private static final int LAYOUT_NOINTERNETDIALOG = 46;

  private static final int LAYOUT_OPENDHANACCOUNTITEM = 47;

  private static final int LAYOUT_OPENINVESTMENTACCOUNTITEM = 48;

  private static final int LAYOUT_PERMISSIONXDIALOG = 49;

  private static final int LAYOUT_SELECTCOMPANYDIALOG = 50;

  private static final int LAYOUT_SELECTCOMPANYITEM = 51;

  /**
   * 52 is both the highest constant and the number of layouts. It matches the initial capacity
   * given to INTERNAL_LAYOUT_ID_LOOKUP and to InnerLayoutIdLookup.sKeys.
   */
  private static final int LAYOUT_THEMEITEM = 52;

  /**
   * Keyed by R.layout resource id, with the local constants above as values. It is public, static
   * and shared by every instance. SparseIntArray keeps the int keys unboxed and answers 0 for any
   * id that was never put, which is the "unknown layout" signal both getDataBinder overloads test
   * with > 0.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(52);

  static {
    // Each put pairs one resource id with its local constant, one line per layout. If two lines
    // ever used the same R.layout id, the later put would silently replace the earlier one, and
    // the first layout would stop resolving to its binding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.action_item, LAYOUT_ACTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_action_dialog, LAYOUT_ADDACTIONDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_category_dialog, LAYOUT_ADDCATEGORYDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_new_counter_item, LAYOUT_ADDNEWCOUNTERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_theme_dialog, LAYOUT_APPTHEMEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_version_item, LAYOUT_APPVERSIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.backup_file_name_dialog, LAYOUT_BACKUPFILENAMEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.backup_item_layout, LAYOUT_BACKUPITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.backup_setting_item, LAYOUT_BACKUPSETTINGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.category_color_item, LAYOUT_CATEGORYCOLORITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.category_item, LAYOUT_CATEGORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.counter_action_item, LAYOUT_COUNTERACTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.counter_category_item, LAYOUT_COUNTERCATEGORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.counter_category_recycler_view_item, LAYOUT_COUNTERCATEGORYRECYCLERVIEWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.counter_item, LAYOUT_COUNTERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_date_range_dialog, LAYOUT_CUSTOMDATERANGEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_dialog, LAYOUT_CUSTOMDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.date_range_dialog, LAYOUT_DATERANGEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.divider_item, LAYOUT_DIVIDERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.empty_error_layout, LAYOUT_EMPTYERRORLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.empty_item, LAYOUT_EMPTYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_counter, LAYOUT_FRAGMENTADDCOUNTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_backup, LAYOUT_FRAGMENTBACKUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_backup_tab, LAYOUT_FRAGMENTBACKUPTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_category, LAYOUT_FRAGMENTCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_company_edit, LAYOUT_FRAGMENTCOMPANYEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_company_profile, LAYOUT_FRAGMENTCOMPANYPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_counter, LAYOUT_FRAGMENTCOUNTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_counter_detail, LAYOUT_FRAGMENTCOUNTERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_google_drive_backup, LAYOUT_FRAGMENTGOOGLEDRIVEBACKUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_history, LAYOUT_FRAGMENTHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_navigation_drawer, LAYOUT_FRAGMENTNAVIGATIONDRAWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting, LAYOUT_FRAGMENTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.heading_divider_item, LAYOUT_HEADINGDIVIDERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.history_date_range_item, LAYOUT_HISTORYDATERANGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.history_header_item, LAYOUT_HISTORYHEADERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.history_item, LAYOUT_HISTORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.history_total_item, LAYOUT_HISTORYTOTALITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.image_option_dialog, LAYOUT_IMAGEOPTIONDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.navigation_drawer_backup_item, LAYOUT_NAVIGATIONDRAWERBACKUPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.navigation_drawer_company_item, LAYOUT_NAVIGATIONDRAWERCOMPANYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.navigation_drawer_item, LAYOUT_NAVIGATIONDRAWERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.no_company_item, LAYOUT_NOCOMPANYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.no_internet_dialog, LAYOUT_NOINTERNETDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.open_dhan_account_item, LAYOUT_OPENDHANACCOUNTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.open_investment_account_item, LAYOUT_OPENINVESTMENTACCOUNTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.permissionx_dialog, LAYOUT_PERMISSIONXDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.select_company_dialog, LAYOUT_SELECTCOMPANYDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.select_company_item, LAYOUT_SELECTCOMPANYITEM);
    // After this put the table holds 52 entries, one per constant, so every value getDataBinder
    // can read from it has a matching switch case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theme_item, LAYOUT_THEMEITEM);
  }

  /**
   * Builds the binding for a layout inflated with a single root view. The result is null when
   * layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP, which tells the caller this mapper does not
   * handle that layout. For a known id the method either returns a new binding or throws; it does
   * not return null.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Worked case: for R.layout.counter_item the table yields 17 (LAYOUT_COUNTERITEM). Since 17 >
    // 0, the tag is read, and if it equals "layout/counter_item_0" a CounterItemBinding is built.
    // For an id that is not in the table the lookup yields 0, and control goes straight to return
    // null without touching the view.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root tag is read only for known layouts. A data-binding layout carries a
      // "layout/<name>_0" tag on its root, so a missing tag means the view did not come from such
      // a layout. That case is reported with a RuntimeException rather than a null result, so it
      // cannot be mistaken for an unknown layout.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows one pattern. The expected tag literal is on the left of equals, so the
      // comparison works for a tag of any type. On a match, the binding is constructed with (view,
      // component). Otherwise the case throws IllegalArgumentException naming the expected layout
      // and the tag found. Each case ends in return or throw, so none falls into the next.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIONITEM: {
          if ("layout/action_item_0".equals(tag)) {
            return new ActionItemBinding(view, component);
          }
          // Failure path example: a view tagged "layout/counter_item_0" passed with
          // R.layout.action_item reaches this throw. The message names action_item as the layout
          // and reports counter_item's tag as the one received.
          throw new IllegalArgumentException("The tag for action_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            // Binding class names do not always follow the layout name. activity_splash yields an
            // ActivitySplashBindingImpl, while activity_main above yields ActivityMainBinding.
            // Callers receive the declared ViewDataBinding type and must cast to the class chosen
            // here.
            return new ActivitySplashBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ADDACTIONDIALOG: {
          if ("layout/add_action_dialog_0".equals(tag)) {
            // The add_action_dialog layout is bound by EditActionBinding, whose name does not
            // derive from the layout's. The pairing is recorded only in this case, so renaming
            // either side means editing this line.
            return new EditActionBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for add_action_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_ADDCATEGORYDIALOG: {
          if ("layout/add_category_dialog_0".equals(tag)) {
            return new CategoryEditBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for add_category_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_ADDNEWCOUNTERITEM: {
          if ("layout/add_new_counter_item_0".equals(tag)) {
            // add_new_counter_item maps to NavigationButtonBinding, so searching by layout name
            // will not find this class.
            return new NavigationButtonBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for add_new_counter_item is invalid. Received: " + tag);
        }
        case  LAYOUT_APPTHEMEDIALOG: {
          if ("layout/app_theme_dialog_0".equals(tag)) {
            return new AppThemeDialogBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for app_theme_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_APPVERSIONITEM: {
          if ("layout/app_version_item_0".equals(tag)) {
            return new VersionBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for app_version_item is invalid. Received: " + tag);
        }
        case  LAYOUT_BACKUPFILENAMEDIALOG: {
          if ("layout/backup_file_name_dialog_0".equals(tag)) {
            return new BackupFileNameDialogBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for backup_file_name_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_BACKUPITEMLAYOUT: {
          if ("layout/backup_item_layout_0".equals(tag)) {
            return new BackupItemLayoutBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for backup_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_BACKUPSETTINGITEM: {
          if ("layout/backup_setting_item_0".equals(tag)) {
            return new BackupSettingItemBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for backup_setting_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CATEGORYCOLORITEM: {
          if ("layout/category_color_item_0".equals(tag)) {
            return new CategoryColorItemBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for category_color_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CATEGORYITEM: {
          if ("layout/category_item_0".equals(tag)) {
            return new CategoryItemBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for category_item is invalid. Received: " + tag);
        }
        case  LAYOUT_COUNTERACTIONITEM: {
          if ("layout/counter_action_item_0".equals(tag)) {
            return new CounterActionItemBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for counter_action_item is invalid. Received: " + tag);
        }
        case  LAYOUT_COUNTERCATEGORYITEM: {
          if ("layout/counter_category_item_0".equals(tag)) {
            return new CounterCategoryItemBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for counter_category_item is invalid. Received: " + tag);
        }
        case  LAYOUT_COUNTERCATEGORYRECYCLERVIEWITEM: {
          if ("layout/counter_category_recycler_view_item_0".equals(tag)) {
            // RecyclerBinding serves counter_category_recycler_view_item. The tag compared is the
            // full layout name plus _0, not the binding class name.
            return new RecyclerBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for counter_category_recycler_view_item is invalid. Received: " + tag);
        }
        case  LAYOUT_COUNTERITEM: {
          if ("layout/counter_item_0".equals(tag)) {
            return new CounterItemBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for counter_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMDATERANGEDIALOG: {
          if ("layout/custom_date_range_dialog_0".equals(tag)) {
            return new DatePeriodBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for custom_date_range_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMDIALOG: {
          if ("layout/custom_dialog_0".equals(tag)) {
            return new DialogBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for custom_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_DATERANGEDIALOG: {
          if ("layout/date_range_dialog_0".equals(tag)) {
            return new DateRangeDialogBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for date_range_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_DIVIDERITEM: {
          if ("layout/divider_item_0".equals(tag)) {
            return new DividerItemBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for divider_item is invalid. Received: " + tag);
        }
        case  LAYOUT_EMPTYERRORLAYOUT: {
          if ("layout/empty_error_layout_0".equals(tag)) {
            return new EmptyErrorLayoutBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for empty_error_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_EMPTYITEM: {
          if ("layout/empty_item_0".equals(tag)) {
            return new EmptyItemBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for empty_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDCOUNTER: {
          if ("layout/fragment_add_counter_0".equals(tag)) {
            // fragment_add_counter builds CounterFormBinding, and fragment_company_edit further
            // down builds CounterRegisterFormBinding. Both are pairs whose names do not match, so
            // check them when renaming layouts.
            return new CounterFormBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_add_counter is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBACKUP: {
          if ("layout/fragment_backup_0".equals(tag)) {
            return new BackupFragmentBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_backup is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBACKUPTAB: {
          if ("layout/fragment_backup_tab_0".equals(tag)) {
            return new RecyclerFragmentBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_backup_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCATEGORY: {
          if ("layout/fragment_category_0".equals(tag)) {
            return new FragmentCategoryBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_category is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMPANYEDIT: {
          if ("layout/fragment_company_edit_0".equals(tag)) {
            return new CounterRegisterFormBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_company_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMPANYPROFILE: {
          if ("layout/fragment_company_profile_0".equals(tag)) {
            return new FragmentCompanyProfileBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_company_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOUNTER: {
          if ("layout/fragment_counter_0".equals(tag)) {
            // fragment_counter is bound by EmptyStateListBinding, not by a class named after the
            // layout.
            return new EmptyStateListBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_counter is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOUNTERDETAIL: {
          if ("layout/fragment_counter_detail_0".equals(tag)) {
            return new FragmentCounterDetailBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_counter_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGOOGLEDRIVEBACKUP: {
          if ("layout/fragment_google_drive_backup_0".equals(tag)) {
            // The backup layout under constant 32 is bound by RefreshListBindingImpl, while
            // fragment_backup_tab above uses RecyclerFragmentBindingImpl. The two backup screens
            // do not share a binding class.
            return new RefreshListBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_google_drive_backup is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHISTORY: {
          if ("layout/fragment_history_0".equals(tag)) {
            return new CounterHistoryBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_history is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNAVIGATIONDRAWER: {
          if ("layout/fragment_navigation_drawer_0".equals(tag)) {
            return new FragmentNavigationDrawerBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_navigation_drawer is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTING: {
          if ("layout/fragment_setting_0".equals(tag)) {
            return new FragmentSettingBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_HEADINGDIVIDERITEM: {
          if ("layout/heading_divider_item_0".equals(tag)) {
            return new HeadingDividerItemBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for heading_divider_item is invalid. Received: " + tag);
        }
        case  LAYOUT_HISTORYDATERANGEITEM: {
          if ("layout/history_date_range_item_0".equals(tag)) {
            return new CalendarButtonBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for history_date_range_item is invalid. Received: " + tag);
        }
        case  LAYOUT_HISTORYHEADERITEM: {
          if ("layout/history_header_item_0".equals(tag)) {
            return new HistoryHeaderItemBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for history_header_item is invalid. Received: " + tag);
        }
        case  LAYOUT_HISTORYITEM: {
          if ("layout/history_item_0".equals(tag)) {
            // history_item builds ItemDetailBindingImpl, and navigation_drawer_item below builds
            // ItemTextBinding. Neither class name reveals its layout.
            return new ItemDetailBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for history_item is invalid. Received: " + tag);
        }
        case  LAYOUT_HISTORYTOTALITEM: {
          if ("layout/history_total_item_0".equals(tag)) {
            return new HistoryTotalItemBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for history_total_item is invalid. Received: " + tag);
        }
        case  LAYOUT_IMAGEOPTIONDIALOG: {
          if ("layout/image_option_dialog_0".equals(tag)) {
            return new ImageOptionDialogBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for image_option_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_NAVIGATIONDRAWERBACKUPITEM: {
          if ("layout/navigation_drawer_backup_item_0".equals(tag)) {
            return new NavigationDrawerBackupItemBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for navigation_drawer_backup_item is invalid. Received: " + tag);
        }
        case  LAYOUT_NAVIGATIONDRAWERCOMPANYITEM: {
          if ("layout/navigation_drawer_company_item_0".equals(tag)) {
            return new NavigationDrawerCompanyItemBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for navigation_drawer_company_item is invalid. Received: " + tag);
        }
        case  LAYOUT_NAVIGATIONDRAWERITEM: {
          if ("layout/navigation_drawer_item_0".equals(tag)) {
            return new ItemTextBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for navigation_drawer_item is invalid. Received: " + tag);
        }
        case  LAYOUT_NOCOMPANYITEM: {
          if ("layout/no_company_item_0".equals(tag)) {
            return new NoCompanyItemBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for no_company_item is invalid. Received: " + tag);
        }
        case  LAYOUT_NOINTERNETDIALOG: {
          if ("layout/no_internet_dialog_0".equals(tag)) {
            // no_internet_dialog is bound by ErrorBindingImpl.
            return new ErrorBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for no_internet_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_OPENDHANACCOUNTITEM: {
          if ("layout/open_dhan_account_item_0".equals(tag)) {
            return new InviteCardBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for open_dhan_account_item is invalid. Received: " + tag);
        }
        case  LAYOUT_OPENINVESTMENTACCOUNTITEM: {
          if ("layout/open_investment_account_item_0".equals(tag)) {
            return new InviteCardStubBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for open_investment_account_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PERMISSIONXDIALOG: {
          if ("layout/permissionx_dialog_0".equals(tag)) {
            return new PermissionxDialogBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for permissionx_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_SELECTCOMPANYDIALOG: {
          if ("layout/select_company_dialog_0".equals(tag)) {
            return new SelectCompanyDialogBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for select_company_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_SELECTCOMPANYITEM: {
          if ("layout/select_company_item_0".equals(tag)) {
            return new SelectCompanyItemBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for select_company_item is invalid. Received: " + tag);
        }
        case  LAYOUT_THEMEITEM: {
          if ("layout/theme_item_0".equals(tag)) {
            // theme_item is the last case. Together with LAYOUT_ACTIONITEM at the top, it bounds
            // the 1 to 52 range that INTERNAL_LAYOUT_ID_LOOKUP can return.
            return new ThemeItemBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for theme_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached when layoutId has no entry in INTERNAL_LAYOUT_ID_LOOKUP. Every value from 1 to 52
    // read from the table ends in a return or a throw inside the switch.
    return null;
  }

  /**
   * Overload for layouts whose root holds several views, passed as an array. A null or empty array
   * returns null at once. For a known layout, only the first view's tag is checked, and a missing
   * tag throws as in the single-view overload. When a tag is present, no binding is built here, so
   * every input that does not throw returns null.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before any lookup, so views[0] below is never read from an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as in the single-view overload. A result of 0 skips the tag check entirely
    // and leads to null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; the other views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder. It turns a root tag string such as
   * "layout/theme_item_0" into R.layout.theme_item via InnerLayoutIdLookup. Any string not in the
   * map, including a tag with another suffix, gives 0, the same "not found" value the int tables
   * use.
   */
  @Override
  public final int getLayoutId(String tag) {
    // A null tag returns 0 before the map is consulted. HashMap would accept a null key, but the
    // result would be the same 0, so this only skips the lookup.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The map stores boxed Integers. The null check keeps a missing key from unboxing null into a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding variable id into its name: 0 gives "_all", 1 gives "repository" and 2 gives
   * "vm". Any other id returns null, because SparseArray.get yields null for keys it lacks; no
   * default is substituted.
   */
  @Override
  public final String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Each call returns a new one-element list holding a new instance of the data binding
    // library's base adapters mapper. This declares that mapper as a dependency of this one.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Table of binding variable ids to names, read by convertBrIdToString. Id 0 is the library's
   * "_all" entry, which stands for every property of a binding. It is public and static, and it is
   * filled when the nested class is first used, independently of the outer class's initializer.
   */
  public static final class InnerBrLookup {
    /**
     * The initial capacity of 3 matches the three ids put below.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "repository");
      sKeys.put(2, "vm");
    }
  }

  /**
   * Maps root tag strings to R.layout ids for getLayoutId. Its 52 keys are the same strings the
   * switch in getDataBinder compares against, so together with INTERNAL_LAYOUT_ID_LOOKUP it forms
   * the chain tag to resource id to local constant. A layout added to one table but not the other
   * resolves in one direction only. Like InnerBrLookup, it is initialized on first use of the
   * nested class.
   */
  public static final class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(52);

    static {
      // Every key has the form "layout/" plus the layout name plus "_0". For example,
      // "layout/action_item_0" maps to R.layout.action_item, whose local constant is 1. Keys are
      // unique, so no put replaces an earlier one.
      sKeys.put("layout/action_item_0", R.layout.action_item);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/add_action_dialog_0", R.layout.add_action_dialog);
      sKeys.put("layout/add_category_dialog_0", R.layout.add_category_dialog);
      sKeys.put("layout/add_new_counter_item_0", R.layout.add_new_counter_item);
      sKeys.put("layout/app_theme_dialog_0", R.layout.app_theme_dialog);
      sKeys.put("layout/app_version_item_0", R.layout.app_version_item);
      sKeys.put("layout/backup_file_name_dialog_0", R.layout.backup_file_name_dialog);
      sKeys.put("layout/backup_item_layout_0", R.layout.backup_item_layout);
      sKeys.put("layout/backup_setting_item_0", R.layout.backup_setting_item);
      sKeys.put("layout/category_color_item_0", R.layout.category_color_item);
      sKeys.put("layout/category_item_0", R.layout.category_item);
      sKeys.put("layout/counter_action_item_0", R.layout.counter_action_item);
      sKeys.put("layout/counter_category_item_0", R.layout.counter_category_item);
      sKeys.put("layout/counter_category_recycler_view_item_0", R.layout.counter_category_recycler_view_item);
      sKeys.put("layout/counter_item_0", R.layout.counter_item);
      sKeys.put("layout/custom_date_range_dialog_0", R.layout.custom_date_range_dialog);
      sKeys.put("layout/custom_dialog_0", R.layout.custom_dialog);
      sKeys.put("layout/date_range_dialog_0", R.layout.date_range_dialog);
      sKeys.put("layout/divider_item_0", R.layout.divider_item);
      sKeys.put("layout/empty_error_layout_0", R.layout.empty_error_layout);
      sKeys.put("layout/empty_item_0", R.layout.empty_item);
      sKeys.put("layout/fragment_add_counter_0", R.layout.fragment_add_counter);
      sKeys.put("layout/fragment_backup_0", R.layout.fragment_backup);
      sKeys.put("layout/fragment_backup_tab_0", R.layout.fragment_backup_tab);
      sKeys.put("layout/fragment_category_0", R.layout.fragment_category);
      sKeys.put("layout/fragment_company_edit_0", R.layout.fragment_company_edit);
      sKeys.put("layout/fragment_company_profile_0", R.layout.fragment_company_profile);
      sKeys.put("layout/fragment_counter_0", R.layout.fragment_counter);
      sKeys.put("layout/fragment_counter_detail_0", R.layout.fragment_counter_detail);
      sKeys.put("layout/fragment_google_drive_backup_0", R.layout.fragment_google_drive_backup);
      sKeys.put("layout/fragment_history_0", R.layout.fragment_history);
      sKeys.put("layout/fragment_navigation_drawer_0", R.layout.fragment_navigation_drawer);
      sKeys.put("layout/fragment_setting_0", R.layout.fragment_setting);
      sKeys.put("layout/heading_divider_item_0", R.layout.heading_divider_item);
      sKeys.put("layout/history_date_range_item_0", R.layout.history_date_range_item);
      sKeys.put("layout/history_header_item_0", R.layout.history_header_item);
      sKeys.put("layout/history_item_0", R.layout.history_item);
      sKeys.put("layout/history_total_item_0", R.layout.history_total_item);
      sKeys.put("layout/image_option_dialog_0", R.layout.image_option_dialog);
      sKeys.put("layout/navigation_drawer_backup_item_0", R.layout.navigation_drawer_backup_item);
      sKeys.put("layout/navigation_drawer_company_item_0", R.layout.navigation_drawer_company_item);
      sKeys.put("layout/navigation_drawer_item_0", R.layout.navigation_drawer_item);
      sKeys.put("layout/no_company_item_0", R.layout.no_company_item);
      sKeys.put("layout/no_internet_dialog_0", R.layout.no_internet_dialog);
      sKeys.put("layout/open_dhan_account_item_0", R.layout.open_dhan_account_item);
      sKeys.put("layout/open_investment_account_item_0", R.layout.open_investment_account_item);
      sKeys.put("layout/permissionx_dialog_0", R.layout.permissionx_dialog);
      sKeys.put("layout/select_company_dialog_0", R.layout.select_company_dialog);
      sKeys.put("layout/select_company_item_0", R.layout.select_company_item);
      // Last of the 52 entries. theme_item's resource id here pairs with LAYOUT_THEMEITEM (52) in
      // INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/theme_item_0", R.layout.theme_item);
    }
  }
}
