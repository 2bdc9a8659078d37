package com.ua.velsania.service;

import com.ua.velsania.model.browse.BrowseCategoryNavigation;
import com.ua.velsania.model.buttonstyle.ButtonStyles;
import com.ua.velsania.model.common.AppUpdates;
import com.ua.velsania.model.common.Story;
import com.ua.velsania.model.common.Zones;
import com.ua.velsania.model.elevatedcontent.ElevatedProductContent;
import com.ua.velsania.model.explore.Explore;
import com.ua.velsania.model.grid.Grids;
import com.ua.velsania.model.keywordzone.KeywordZones;
import com.ua.velsania.model.preferences.PreferencesGroupResponse;
import com.ua.velsania.model.textstyle.TextStyles;

import rx.Observable;

/**
 * Each call returns an RxJava 1 Observable, so no request is made until a caller subscribes. Every
 * method maps to one content payload type.
 */
public interface CmsContentApiRx {

    Observable<TextStyles> textStyles();

    Observable<ButtonStyles> buttonStyles();

    Observable<BrowseCategoryNavigation> browseNavigation();

    Observable<Zones> zones();

    Observable<Grids> grids();

    Observable<Story> defaultGrid();

    /**
     * The keyword is passed as given; this interface itself does no null or empty check.
     */
    Observable<Story> gridWithUrlSuffix(String keyword);

    Observable<KeywordZones> keywordZones();

    Observable<Explore> exploreStories();

    Observable<ElevatedProductContent> elevatedProductContents();

    /**
     * groupId picks which preference group is fetched; the result type is the same whatever the
     * group.
     */
    Observable<PreferencesGroupResponse> preferencesForGroup(String groupId);

    Observable<AppUpdates> getAppUpdates(String appId);
}
