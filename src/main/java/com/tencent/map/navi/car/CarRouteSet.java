/*
 * Holds the routes returned by one route search, together with the id of the route currently
 * chosen as the main one, and filters, selects and queries them. Later search results are appended
 * with merge. The select, keep, separate, retain and remove calls then narrow the list in place or
 * replace it. Every method locks the same static object, so calls on all instances are serialized
 * against each other, not only calls on one. Methods that call others here re-enter that lock,
 * which Java monitors permit.
 */
package com.tencent.map.navi.car;

import com.tencent.map.ama.data.route.RouteItem;
import com.tencent.map.search.data.RouteSearchResult;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * 算路返回的路线数据处理
 */
public class CarRouteSet {

    /**
     * This zero-length array is used only as a monitor, and because it is static it is shared by
     * every instance.
     */
    private static final byte[] lock = new byte[0];

    public String requestId;
    public ArrayList<RouteItem> routes;
    public ArrayList<String> otherRouteIds;
    public String selectedRouteId;


    /**
     * Takes the result's list itself as routes, so later edits here change that same list;
     * selectedRouteId may be null until selectRoute succeeds.
     */
    public CarRouteSet(RouteSearchResult result, String currentRouteId) {
        requestId = result.requestId;
        routes = result.routes;
        selectedRouteId = currentRouteId;
    }

    /**
     * 合并算路结果
     *
     * @param result 返回的一组数据
     */
    public void merge(RouteSearchResult result) {
        // A result with a null route list is ignored, and routes already present with the same id
        // are not filtered out.
        synchronized (lock) {
            if (result.routes != null) {
                routes.addAll(result.routes);
            }
        }
    }


    /**
     * 只保留当前选中的路线
     */
    public boolean keepSelectedRouteOnly() {
        synchronized (lock) {
            if (selectedRouteId == null) {
                return false;
            }
            // Walks from the end so that removing an index does not shift entries not yet checked.
            // For example, with ids [a, b, c] and b selected, c and then a are removed, leaving
            // [b].
            for (int i = routes.size() - 1; i >= 0; i--) {
                RouteItem route = (RouteItem) routes.get(i);
                if (!selectedRouteId.equals(route.getRouteId())) {
                    routes.remove(i);
                }
            }
            return true;
        }
    }

    /**
     * 选择路线
     *
     * @param routeId 当前选择的主路线ID
     */
    public boolean selectRoute(String routeId) {
        synchronized (lock) {
            // The id becomes selected only if some route carries it; otherwise the previous
            // selection stays and false is returned.
            boolean contain = false;
            for (int i = 0; i < routes.size(); i++) {
                RouteItem route = (RouteItem) routes.get(i);
                if (route.getRouteId().equals(routeId)) {
                    contain = true;
                    break;
                }
            }
            if (contain) {
                selectedRouteId = routeId;
            }
            return contain;
        }
    }

    /**
     * 获取当前选中路线
     */
    public RouteItem getSelectedRoute() {
        synchronized (lock) {
            if (routes == null || selectedRouteId == null) {
                return null;
            }
            Iterator<RouteItem> iterator = routes.iterator();
            while (iterator.hasNext()) {
                RouteItem route = iterator.next();
                if (selectedRouteId.equals(route.getRouteId())) {
                    return route;
                }
            }
            return null;
        }
    }

    /**
     * 分离备选路线
     */
    public void separateRoutes() {
        synchronized (lock) {
            // Splits the list so that routes keeps only the items whose id matches the selection,
            // while otherRouteIds records the ids of the rest in their original order.
            // selectedRouteId must be set before this is called.
            ArrayList<String> otherRoutes = new ArrayList(4);
            ArrayList<RouteItem> selectedRouteItem = new ArrayList(5);
            Iterator<RouteItem> iterator = routes.iterator();
            while (iterator.hasNext()) {
                RouteItem route = iterator.next();
                if (!selectedRouteId.equals(route.getRouteId())) {
                    otherRoutes.add(route.getRouteId());
                } else {
                    selectedRouteItem.add(route);
                }
            }
            routes = selectedRouteItem;
            otherRouteIds = otherRoutes;
        }
    }

    /**
     * 获取备选路线的routeID
     */
    public ArrayList<String> getOtherRouteIds() {
        synchronized (lock) {
            // An empty or missing selection, or no route list, yields null rather than an empty
            // list. For example, with ids [a, b, c] and b selected, the result is [a, c].
            if (selectedRouteId == null || selectedRouteId.isEmpty() || routes == null) {
                return null;
            }
            ArrayList<String> routeIds = new ArrayList(4);
            Iterator<RouteItem> iterator = routes.iterator();
            while (iterator.hasNext()) {
                RouteItem route = iterator.next();
                if (!selectedRouteId.equals(route.getRouteId())) {
                    routeIds.add(route.getRouteId());
                }
            }
            return routeIds;
        }
    }

    /**
     * 获得所有的routeID
     */
    public ArrayList<String> getAllRouteIds() {
        synchronized (lock) {
            ArrayList<String> allRouteIds = new ArrayList(5);
            Iterator<RouteItem> iterator = routes.iterator();
            while (iterator.hasNext()) {
                RouteItem route = iterator.next();
                allRouteIds.add(route.getRouteId());
            }
            return allRouteIds;
        }
    }

    /**
     * 获得所有路线
     */
    public ArrayList<RouteItem> getRoutes() {
        synchronized (lock) {
            // Returns the held list itself, so callers see later merges and removals.
            return routes;
        }
    }

    /**
     * Returns the route objects other than the selected one. It returns null when nothing is
     * selected or when no other route exists, so an empty result is also reported as null.
     */
    public ArrayList<RouteItem> getOtherRoutes() {
        synchronized (lock) {
            if (routes == null || selectedRouteId == null) {
                return null;
            }
            ArrayList<RouteItem> otherRoutes = new ArrayList(5);
            Iterator<RouteItem> iterator = routes.iterator();
            while (iterator.hasNext()) {
                RouteItem route = iterator.next();
                if (!selectedRouteId.equals(route.getRouteId())) {
                    otherRoutes.add(route);
                }
            }
            if (otherRoutes.isEmpty()) {
                return null;
            }
            return otherRoutes;
        }
    }

    public ArrayList<RouteItem> getSelectedRouteAsList() {
        synchronized (lock) {
            ArrayList<RouteItem> selectedRoute = new ArrayList();
            selectedRoute.add(getSelectedRoute());
            return selectedRoute;
        }
    }

    public String getSelectedRouteId() {
        synchronized (lock) {
            return selectedRouteId;
        }
    }

    /**
     * Linear search by id; routeId must be non-null because equals is called on it.
     */
    public RouteItem getRoute(String routeId) {
        synchronized (lock) {
            if (routes == null) {
                return null;
            }
            Iterator<RouteItem> iter = routes.iterator();
            while (iter.hasNext()) {
                RouteItem route = iter.next();
                if (routeId.equals(route.getRouteId())) {
                    return route;
                }
            }
            return null;
        }
    }

    /**
     * Keeps the selected route plus the alternate routes whose ids are in routeIds, and removes
     * the other alternates. A null or empty routeIds leaves everything as is. For example, with
     * routes [a, b, c], a selected and routeIds [c], b is removed, giving [a, c].
     */
    public void retainRoutes(ArrayList<String> routeIds) {
        synchronized (lock) {
            if ((routeIds == null) || (routeIds.isEmpty())) {
                return;
            }
            // Iterates over a separate id list so that removeRoute can change routes during the
            // loop.
            ArrayList<String> others = getOtherRouteIds();
            if (others == null) {
                return;
            }
            Iterator<String> iter = others.iterator();
            while (iter.hasNext()) {
                String id = iter.next();
                if (!routeIds.contains(id)) {
                    removeRoute(id);
                }
            }
        }
    }

    /**
     * 根据 routeId 删除一条路线
     *
     * @param routeId
     * @return if delete success, true, or false
     */
    public boolean removeRoute(String routeId) {
        synchronized (lock) {
            if ((routeId == null) || (routeId.isEmpty())) {
                return false;
            }
            // Scans from the end, removes only the last entry with a matching id, and reports
            // success once it is taken out.
            for (int i = this.routes.size() - 1; i >= 0; i--) {
                if (routeId.equals(this.routes.get(i).getRouteId())) {
                    RouteItem routeItem = this.routes.remove(i);
                    if (routeItem != null) {
                        return true;
                    }
                    return false;
                }
            }
            return false;
        }
    }

    /**
     * 根据routeId选择主路线，同时删除 selectOthers 中的路线。
     *
     * @param routeId
     * @param selectOthers 要删除的路线ID
     * @param removeOthers 收集实际被删除的路线ID
     * @return if select route success, true ,or false
     */
    public boolean selectAndFilterRoutes(String routeId,
                                         ArrayList<String> selectOthers,
                                         ArrayList<String> removeOthers) {
        synchronized (lock) {
            boolean isSelecteSuccess = false;
            // Builds a new list holding the chosen route and every other route not named in
            // selectOthers; ids that are named are appended to removeOthers instead. For example,
            // with routes [a, b, c], routeId b and selectOthers [c], the new list is [a, b] and
            // removeOthers gains c.
            ArrayList<RouteItem> routesIS = new ArrayList(5);
            for (int i = 0; i < this.routes.size(); i++) {
                RouteItem routes = this.routes.get(i);
                if (routes.getRouteId().equals(routeId)) {
                    routesIS.add(routes);
                    isSelecteSuccess = true;
                } else {
                    if (selectOthers.contains(routes.getRouteId())) {
                        removeOthers.add(routes.getRouteId());
                    } else {
                        routesIS.add(routes);
                    }
                }
            }
            // The list and the selection change only if routeId was found, but removeOthers is
            // filled either way.
            if (isSelecteSuccess) {
                this.routes = routesIS;
                this.selectedRouteId = routeId;
            }
            return isSelecteSuccess;
        }
    }
}
