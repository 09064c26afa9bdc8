/*
 * Keeps a user's saved places in host storage under a per-user global key and caches the loaded
 * list in memory. The first load for a user merges the older recent and drop-off lists into the
 * global list, removes duplicates by place id, deletes the old keys and stores a flag so the merge
 * runs once. Saves and updates write through to storage, clear the cache so the next getPlaces
 * reloads, and notify listeners of the place.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class PlaceStore {
   final SessionHost host;
   private List<SavedPlace> places;
   private boolean loaded;

   PlaceStore(SessionHost host) {
      this.host = host;
   }

   /**
    * Keeps the first place seen for each id and drops later ones, so input order decides which
    * copy survives, e.g. ids A, B, A leave A, B with the first A.
    */
   void removeDuplicates(PlacesSnapshot placeState) {
      List<SavedPlace> list = new ArrayList();
      Iterator placeIterator = placeState.places.iterator();

      nextPlace:
      while(placeIterator.hasNext()) {
         SavedPlace place = (SavedPlace)placeIterator.next();
         Iterator savedIterator = list.iterator();

         while(savedIterator.hasNext()) {
            SavedPlace savedPlace = (SavedPlace)savedIterator.next();
            if(java.util.Objects.equals(place.info.id, savedPlace.info.id)) {
               // Moves on to the next input place as soon as a kept place has the same id.
               continue nextPlace;
            }
         }

         list.add(place);
      }

      // Replaces the snapshot's list in place; the caller writes the snapshot afterwards.
      placeState.places = list;
   }

   String globalPlacesKey() {
      return this.host.getUserId().toString() + "_global_places";
   }

   void savePlace(SavedPlace place) {
      // A place without info, location or id is ignored, so nothing is stored or notified.
      if(place != null && place.info != null && place.info.location != null && place.info.id != null) {
         // Cleared before the write so the next getPlaces reads the stored list, including this
         // place.
         this.clearCache();
         this.upsertPlace(place, this.globalPlacesKey());
      }
   }

   List<SavedPlace> getPlaces() {
      // The loaded flag, not a null check, marks the cache, because a load can return null and
      // that result is cached too.
      if(!this.loaded) {
         this.places = this.loadPlaces();
         this.loaded = true;
      }

      return this.places;
   }

   void updatePlace(SavedPlace place, CostBreakdown costBreakdown, String currentClientId) {
      List<SavedPlace> existingPlaces = this.getPlaces();
      // nonNullList lets a null cached list be walked as empty; only the first place with a
      // matching id is changed.
      Iterator placeIterator = CollectionUtils.nonNullList(existingPlaces).iterator();

      boolean found;
      while(true) {
         if(placeIterator.hasNext()) {
            SavedPlace existing = (SavedPlace)placeIterator.next();
            if(!java.util.Objects.equals(place.info.id, existing.info.id)) {
               continue;
            }

            // Changes the cached object, then writes the whole cached list as the new global
            // snapshot.
            existing.costBreakdown = costBreakdown;
            existing.clientId = currentClientId;
            PlacesSnapshot placeState = new PlacesSnapshot();
            placeState.ownerId = this.host.getUserId();
            placeState.places = existingPlaces;
            this.host.write(this.globalPlacesKey(), placeState);
            found = true;
            break;
         }

         found = false;
         break;
      }

      // When no id matches, nothing is written, the cache stays and no listener is told; the
      // notified place is the argument, not the stored copy.
      if(found) {
         this.clearCache();
         this.notifyPlaceAdded(place);
      }

   }

   void refresh() {
      this.clearCache();
   }

   private List<SavedPlace> loadPlaces() {
      PlacesSnapshot placeState;
      // A missing per-user compatibility flag means the old recent and drop-off lists have not
      // been merged yet.
      if(this.host.getStorage().get(this.host.getUserId().toString() + "compatibility_state") == null) {
         placeState = null;

         try {
            PlacesSnapshot dropOffPlaceState = this.host.read(PlacesSnapshot.class, this.dropOffPlacesKey());
            PlacesSnapshot recentPlaceState = this.host.read(PlacesSnapshot.class, this.recentPlacesKey());
            placeState = new PlacesSnapshot();
            placeState.ownerId = this.host.getUserId();
            placeState.places = new ArrayList();
            // Places saved before this first load come first, so they are kept and stay on top.
            PlacesSnapshot globalPlaceState = this.host.read(PlacesSnapshot.class, this.globalPlacesKey());
            if(globalPlaceState != null) {
               placeState.places.addAll(globalPlaceState.places);
            }

            if(recentPlaceState != null) {
               placeState.places.addAll(recentPlaceState.places);
               // The old key is removed only after its places were copied into the merged list.
               this.host.getStorage().remove(this.recentPlacesKey());
            }

            if(dropOffPlaceState != null) {
               placeState.places.addAll(dropOffPlaceState.places);
               this.host.getStorage().remove(this.dropOffPlacesKey());
            }

            // An empty merge writes nothing, yet the flag below is still set.
            if(!placeState.places.isEmpty()) {
               this.removeDuplicates(placeState);
               this.host.write(this.globalPlacesKey(), placeState);
            }

            // An IOException anywhere above skips this line, so the merge is tried again on a
            // later load.
            this.host.getStorage().put(this.host.getUserId().toString() + "compatibility_state", String.valueOf(true));
         } catch (IOException e) {
            this.host.logger.error("Saved places not merged", e);
         }
      } else {
         try {
            placeState = this.host.read(PlacesSnapshot.class, this.globalPlacesKey());
         } catch (IOException e) {
            this.host.logger.error("Saved places not read", e);
            placeState = null;
         }
      }

      // Returns null when nothing could be read; getPlaces caches that null until the cache is
      // cleared.
      return placeState != null?placeState.places:null;
   }

   /**
    * Moves a place with a matching id to the front with the new data, or prepends a new one; a
    * read failure is logged as a warning and treated as an empty list, so the write then holds
    * only this place.
    */
   private void upsertPlace(SavedPlace place, String key) {
      PlacesSnapshot placeState = null;

      try {
         placeState = this.host.read(PlacesSnapshot.class, key);
      } catch (IOException e) {
         this.host.logger.warn("Saved places not read", e);
      }

      boolean upsertApplied = false;
      if(placeState != null) {
         Iterator placeIterator = placeState.places.iterator();

         while(placeIterator.hasNext()) {
            SavedPlace currentPlace = (SavedPlace)placeIterator.next();
            if(java.util.Objects.equals(currentPlace.info.id, place.info.id)) {
               // The loop breaks right after removing, so the iterator is never advanced over the
               // changed list.
               placeState.places.remove(currentPlace);
               // Keeps the fare and client data that updatePlace stored earlier.
               place.costBreakdown = currentPlace.costBreakdown;
               place.clientId = currentPlace.clientId;
               placeState.places.add(0, place);
               upsertApplied = true;
               break;
            }
         }
      } else {
         placeState = new PlacesSnapshot();
         placeState.ownerId = this.host.getUserId();
         placeState.places = new ArrayList();
      }

      if(!upsertApplied) {
         placeState.places.add(0, place);
      }

      this.host.write(key, placeState);
      this.notifyPlaceAdded(place);
   }

   private String recentPlacesKey() {
      return this.host.getUserId().toString() + "_recent_places";
   }

   private void clearCache() {
      this.loaded = false;
      this.places = null;
   }

   private String dropOffPlacesKey() {
      return this.host.getUserId().toString() + "_drop_off_places";
   }

   private void notifyPlaceAdded(SavedPlace place) {
      this.host.notifyListeners(PlaceAddedCallback.ofPlace(place));
   }
}
