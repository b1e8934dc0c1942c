/*
 * Runs a cable network that moves energy, items and fluids between neighbouring storages, found
 * through Fabric's transfer lookups and the Team Reborn energy API. method_5431 first refreshes
 * this cable's side shapes through updateConnections. It then records adjacent storages that its
 * sides pull from, and walks every connected cable with traverse so that each can rebuild its own
 * receiver and member view in updateNetwork. tick reads only those cached maps: it rebalances
 * energy across member cables and, every 20 ticks, pushes items and fluids from each provider to
 * the receivers on that side's channel, with filterMethod deciding what may pass. Per-side
 * settings live in io, filter and roundRobinItem, which method_11007 writes to NBT and
 * method_11014 reads back before calling method_5431 again.
 */
package io.github.SolveTo.emis_random_additions.BlockEntities;

import io.github.SolveTo.emis_random_additions.Blocks.ConnectionType;
import io.github.SolveTo.emis_random_additions.Blocks.Custom.AbstractTransferCable;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.function.Consumer;

import net.fabricmc.fabric.api.transfer.v1.fluid.FluidStorage;
import net.fabricmc.fabric.api.transfer.v1.fluid.FluidVariant;
import net.fabricmc.fabric.api.transfer.v1.item.ItemStorage;
import net.fabricmc.fabric.api.transfer.v1.item.ItemVariant;
import net.fabricmc.fabric.api.transfer.v1.storage.Storage;
import net.fabricmc.fabric.api.transfer.v1.storage.StorageUtil;
import net.fabricmc.fabric.api.transfer.v1.storage.TransferVariant;
import net.minecraft.class_156;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2487;
import net.minecraft.class_2512;
import net.minecraft.class_2586;
import net.minecraft.class_2596;
import net.minecraft.class_2602;
import net.minecraft.class_2622;
import net.minecraft.class_2680;
import net.minecraft.class_2746;
import net.minecraft.class_2960;
import net.minecraft.class_5558;
import net.minecraft.class_7923;

import org.jetbrains.annotations.Nullable;

import team.reborn.energy.api.EnergyStorage;
import team.reborn.energy.api.EnergyStorageUtil;
import team.reborn.energy.api.base.SimpleSidedEnergyContainer;

/**
 * The cached network fields stay null until method_5431 runs with a world attached, and tick does
 * nothing until then, so a freshly built entity moves nothing before its first refresh.
 */
public class AbstractTransferCableEntity extends class_2586 implements class_5558 {


    /**
     * Optional block state kept with the cable, saved under the "facade" key and handed out by
     * getRenderData; null when none was set.
     */
    class_2680 facade;
    /**
     * Field initializers run before this body, so roundRobinItem already exists here. Seeding
     * every direction with false means roundRobinItem.get in tick never returns null for a side.
     */
    public AbstractTransferCableEntity(class_2338 pos, class_2680 state) {
        super(ModBlockEntities.CABLE_ENTITY, pos, state);
        for(class_2350 dir : class_2350.values()){
            roundRobinItem.put(dir, false);
        }
    }

    /**
     * Buffer of this one cable. Capacity and both transfer limits are 20 while the block state's
     * ENERGY property is true, and 0 otherwise. onFinalCommit calls method_5431, so each committed
     * change to the amount triggers the full connection and network refresh.
     */
    SimpleSidedEnergyContainer energyContainer = new SimpleSidedEnergyContainer() {
        @Override
        protected void onFinalCommit() {
            super.onFinalCommit();
            method_5431();
        }

        @Override
        public long getCapacity() {
            if(method_11010().method_11654(AbstractTransferCable.ENERGY)){
                return 20L;
            }
            else{
                return 0L;
            }
        }

        // A side accepts energy only when its io energy mode (index 0) is 2 or 3, extract or both
        // from the cable's view. A null side or a side with no io entry yields 0; for example,
        // mode 1 on a side gives 0 there.
        @Override
        public long getMaxInsert(@Nullable class_2350 side) {
            if(io != null && io.get(side)!=null && io.get(side)[0]>1 && method_11010().method_11654(AbstractTransferCable.ENERGY)){
                return 20L;
            }
            else {
                return 0L;
            }
        }

        // Extraction is not limited by side; only the ENERGY property decides between 20 and 0.
        @Override
        public long getMaxExtract(@Nullable class_2350 side) {
            if(method_11010().method_11654(AbstractTransferCable.ENERGY)){
                return 20L;
            }
            else{
                return 0L;
            }
        }
    };

    /**
     * Storages this cable pulls from, keyed by the storage's position, with the value being that
     * storage's face toward the cable. Null until the first method_5431, which tick checks before
     * doing anything.
     */
    public Map<class_2338, class_2350> itemProvider = null;
    public Map<class_2338, class_2350> fluidProvider = null;

    /**
     * Item receivers grouped by channel, each inner map going from receiver position to the
     * receiver's face toward its cable. Channels 0 to 4 are seeded so that get returns a map, and
     * updateNetwork clears the inner maps instead of replacing them. A channel index outside 0 to
     * 4 has no entry.
     */
    public Map<Integer,HashMap<class_2338, class_2350>> channelItemTargets = class_156.method_654(new HashMap<>(), map-> {
        map.put(0, new HashMap<>());
        map.put(1, new HashMap<>());
        map.put(2, new HashMap<>());
        map.put(3, new HashMap<>());
        map.put(4, new HashMap<>());
    });

    /**
     * Same layout as channelItemTargets, filled from the fluid channel index.
     */
    public Map<Integer, HashMap<class_2338, class_2350>> channelFluidTargets = class_156.method_654(new HashMap<>(), map-> {
        map.put(0, new HashMap<>());
        map.put(1, new HashMap<>());
        map.put(2, new HashMap<>());
        map.put(3, new HashMap<>());
        map.put(4, new HashMap<>());
    });

    /**
     * Cables that updateNetwork accepted into this cable's group, this one included; tick sums and
     * rewrites their energy buffers.
     */
    private Set<AbstractTransferCableEntity> neighbors = null;

    /**
     * Adjacent energy storages that were below capacity and accepted insertion when updateNetwork
     * last ran; they are not rechecked until the next rebuild.
     */
    public Set<EnergyStorage> energyTargets = null;

    /**
     * Per side, true splits each item push from that side's provider across all channel members,
     * false stops at the first receiver that takes anything.
     */
    public Map<class_2350, Boolean> roundRobinItem = new HashMap<>();

    // Per side: energy/item/fluid modes (0 none, 1 insert, 2 extract, 3 both), followed by channel indices.
    public Map<class_2350, int[]> io;

    // Per side: item and fluid filter lists, each starting with its mode.
    public Map<class_2350, String[][]> filter;

    /**
     * When no world is attached, only the super call happens, so itemProvider and the network
     * views keep their old values, which may still be null.
     */
    @Override
    public void method_5431() {
        super.method_5431();
        if(field_11863 == null){
            return;
        }

        // Connections must be refreshed first, because they fill io, which the provider scan
        // below reads.
        updateConnections();


        // Providers are rebuilt from scratch on each call. A side qualifies for items when its io
        // index 1 is 2 or 3, and for fluids when index 2 is, provided the neighbouring storage
        // supports extraction.
        itemProvider = new HashMap<>();
        fluidProvider = new HashMap<>();
        for(class_2350 direction : class_2350.values()){
            int[] dir = io.get(direction);
            // Sides that never touched a storage get no io entry from updateConnections, so they
            // are skipped here.
            if(dir==null){
                continue;
            }
            if(dir[1]>1){
                Storage<ItemVariant> provider = ItemStorage.SIDED.find(field_11863, field_11867.method_10093(direction), direction.method_10153());
                if(provider != null && provider.supportsExtraction()){
                    itemProvider.put(field_11867.method_10093(direction), direction.method_10153());
                }
            }
            if(dir[2]>1){
                Storage<FluidVariant> provider = FluidStorage.SIDED.find(field_11863, field_11867.method_10093(direction), direction.method_10153());
                if(provider != null && provider.supportsExtraction()){
                    fluidProvider.put(field_11867.method_10093(direction), direction.method_10153());
                }
            }
        }

        // Because && binds tighter than ||, a cable rebuilds its view when it has a side whose
        // energy mode is above 1, or when this cable found any item or fluid provider. For
        // example, a chest provider on this cable makes every connected cable rebuild, even cables
        // with no providers of their own.
        traverse(field_11867, cable -> {
            if(cable.io != null && cable.io.values().stream().anyMatch(array -> array[0] > 1) || !itemProvider.isEmpty() || !fluidProvider.isEmpty()){
                cable.updateNetwork();
            }
        });
    }

    /**
     * Work proceeds only after method_5431 filled the provider maps, and only when this cable has
     * an item or fluid provider or a side whose energy mode is 2 or 3. tick returns at once when
     * world.field_9236 is set.
     */
    @Override
    public void tick(class_1937 world, class_2338 blockPos, class_2680 blockState, class_2586 blockEntity) {
        if(world.field_9236){
            return;
        }

        if(itemProvider == null || fluidProvider == null){
            return;
        }

        if(itemProvider.isEmpty() && fluidProvider.isEmpty() && io.values().stream().noneMatch(array -> array[0] > 1)){
            return;
        }

        // Energy is pooled: networkAmount sums every member buffer, up to 20 is moved from this
        // cable's storage to each target and subtracted, and the rest is split with integer
        // division. For example, buffers of 20, 10 and 0 total 30; moving 12 out leaves 18, so
        // each becomes 6. A total of 19 over 3 cables would set each to 6.
        if(method_11010().method_11654(AbstractTransferCable.ENERGY) && energyContainer.amount > 0){
            long networkAmount = 0L;
            for(AbstractTransferCableEntity cable : neighbors){
                networkAmount += cable.energyContainer.amount;
            }

            // The source is whatever storage the lookup returns at this cable's own position with
            // no side.
            EnergyStorage provider = EnergyStorage.SIDED.find(world, this.field_11867, null);

            for(EnergyStorage receiver : energyTargets){
                networkAmount -= EnergyStorageUtil.move(provider, receiver, 20L, null);
            }

            long i = networkAmount/neighbors.size();

            for(AbstractTransferCableEntity cable : neighbors){
                cable.energyContainer.amount = i;
            }
        }

        // Items move only when world.method_8510() is a multiple of 20 and the block state has
        // ITEM.
        if(world.method_8510()%20 == 0 && method_11010().method_11654(AbstractTransferCable.ITEM) && !channelItemTargets.isEmpty()) {
            for(class_2338 providerPos : itemProvider.keySet()){

                Storage<ItemVariant> provider = ItemStorage.SIDED.find(world, providerPos, itemProvider.get(providerPos));
                // The channel comes from io index 4 of the cable side facing the provider. The
                // provider map stores the provider's face, so method_10153 turns it back into the
                // cable's side.
                HashMap<class_2338, class_2350> channelMembers = channelItemTargets.get(io.get(itemProvider.get(providerPos).method_10153())[4]);

                if(channelMembers.isEmpty()){
                    // An empty channel skips only this provider.
                    continue;
                }

                // The round robin flag is keyed by the cable's side, as io is on the line above.
                if(roundRobinItem.get(itemProvider.get(providerPos).method_10153())){  // Round robin: split the amount across all channel members.
                    // Round robin splits a fixed budget of 32 across the receivers with integer
                    // division. For example, 3 members get 10 each, and more than 32 members get 1
                    // each, so the budget then grows to one item per member.
                    int amount = Math.max(1, 32/channelMembers.size());
                    for(class_2338 receiverPos : channelMembers.keySet()){
                        Storage<ItemVariant> receiver = ItemStorage.SIDED.find(world, receiverPos, channelMembers.get(receiverPos));
                        // A receiver whose storage has the same hashCode as the provider's is
                        // skipped.
                        if(provider.hashCode() == receiver.hashCode()){
                            continue;
                        }

                        // Stepping from the receiver along its stored face lands on the cable that
                        // recorded it in updateNetwork. The cast relies on that block still being
                        // this kind of cable, and its filter supplies the receiving side's rules.
                        AbstractTransferCableEntity neighbor = (AbstractTransferCableEntity) world.method_8321(receiverPos.method_10093(channelMembers.get(receiverPos)));

                        StorageUtil.move(provider, receiver, item -> filterMethod(item, providerPos, receiverPos, neighbor, channelMembers), amount, null);
                    }

                    continue;
                }

                // Default mode tries receivers in HashMap iteration order, which is unspecified.
                // Each may take up to 32, and the loop stops after the first receiver that accepts
                // anything.
                for(class_2338 receiverPos : channelMembers.keySet()){
                    Storage<ItemVariant> receiver = ItemStorage.SIDED.find(world, receiverPos, channelMembers.get(receiverPos));
                    if(provider.hashCode() == receiver.hashCode()){
                        continue;
                    }

                    AbstractTransferCableEntity neighbor = (AbstractTransferCableEntity) world.method_8321(receiverPos.method_10093(channelMembers.get(receiverPos)));

                    long amount = StorageUtil.move(provider, receiver, item -> filterMethod(item, providerPos, receiverPos, neighbor, channelMembers), 32, null);
                    if(amount > 0){
                        break;
                    }
                }
            }
        }

        // Fluids use io index 5 as the channel. Every receiver on that channel is offered up to
        // 27000 per provider, with no stop after a success.
        if(world.method_8510()%20 == 0 && method_11010().method_11654(AbstractTransferCable.FLUID)) {
            for(class_2338 providerPos : fluidProvider.keySet()){
                Storage<FluidVariant> provider = FluidStorage.SIDED.find(world, providerPos, fluidProvider.get(providerPos));

                HashMap<class_2338, class_2350> channelMembers = channelFluidTargets.get(io.get(fluidProvider.get(providerPos).method_10153())[5]);
                for(class_2338 receiverPos : channelMembers.keySet()){
                    Storage<FluidVariant> receiver = FluidStorage.SIDED.find(world, receiverPos, channelMembers.get(receiverPos));
                    if(provider.hashCode() == receiver.hashCode()){
                        continue;
                    }
                    AbstractTransferCableEntity neighbor = (AbstractTransferCableEntity) world.method_8321(receiverPos.method_10093(channelMembers.get(receiverPos)));

                    StorageUtil.move(provider, receiver, fluid -> filterMethod(fluid, providerPos, receiverPos, neighbor, channelMembers), 27000L, null);
                }
            }
        }

    }


    /**
     * Rebuilds this cable's view of the network. traverse walks every connected cable of any kind,
     * but a cable whose types share nothing with this block's types is skipped, although the walk
     * still passes through it. A cable joins only if it is this one, or if one of its six
     * neighbours is already a member when it is visited, so membership depends on visit order.
     */
    private void updateNetwork(){
        neighbors = new HashSet<>();
        channelItemTargets.values().forEach(HashMap::clear);
        channelFluidTargets.values().forEach(HashMap::clear);
        energyTargets = new HashSet<>();

        traverse(field_11867, cable -> {
            if(((AbstractTransferCable) field_11863.method_8320(field_11867).method_26204()).getTypes(method_11010()).stream().noneMatch(((AbstractTransferCable) field_11863.method_8320(field_11867).method_26204()).getTypes(cable.method_11010())::contains)){
                return;
            }

            boolean neighborFlag = false;
            for(class_2350 direction : class_2350.values()){
                class_2586 neighborEntity = field_11863.method_8321(cable.method_11016().method_10093(direction));
                if(neighborEntity instanceof AbstractTransferCableEntity atc && neighbors.contains(atc)){
                    neighborFlag = true;
                    break;
                }
            }
            if(cable == this){
                neighborFlag = true;
            }

            if(neighborFlag){
                neighbors.add(cable);

                for(class_2350 dir : class_2350.values()){
                    class_2338 p = cable.method_11016().method_10093(dir);

                    Storage<ItemVariant> itemT = ItemStorage.SIDED.find(field_11863, p, dir.method_10153());
                    Storage<FluidVariant> fluidT = FluidStorage.SIDED.find(field_11863, p, dir.method_10153());
                    EnergyStorage energyT = EnergyStorage.SIDED.find(field_11863, p, dir.method_10153());

                    class_2586 be = field_11863.method_8321(p);

                    // An adjacent block is ignored when it has no block entity, is itself a cable,
                    // or exposes none of the three storage kinds.
                    if(be == null || be instanceof AbstractTransferCableEntity || fluidT == null && energyT == null && itemT == null){
                        continue;
                    }

                    // A storage becomes an energy target when the member has ENERGY, that side's
                    // energy mode is 1 or 3, and the storage has room and supports insertion. For
                    // example, a full battery is left out until the next rebuild.
                    if(cable.method_11010().method_11654(AbstractTransferCable.ENERGY) && supportsInsertion(cable, dir, 0) && energyT!= null && energyT.getAmount() < energyT.getCapacity() && energyT.supportsInsertion()){
                        energyTargets.add(energyT);
                    }
                    if(cable.method_11010().method_11654(AbstractTransferCable.ITEM) && supportsInsertion(cable, dir, 1) && itemT != null && itemT.supportsInsertion()){
                        // supportsInsertion already showed io holds this side, so the channel
                        // lookup cannot hit a missing entry. The stored value is the receiver's
                        // face toward the cable, which tick uses to find that cable again.
                        channelItemTargets.get(cable.io.get(dir)[4]).put(p, dir.method_10153());
                    }
                    if(cable.method_11010().method_11654(AbstractTransferCable.FLUID) && supportsInsertion(cable, dir, 2) && fluidT != null && fluidT.supportsInsertion()){
                        channelFluidTargets.get(cable.io.get(dir)[5]).put(p, dir.method_10153());
                    }
                }
            }


        });
    }



    /**
     * The consumer sees this cable first, then every cable reached depth-first. The traversed set
     * holds positions, not cables, and is shared through the recursion so that loops in the
     * network end.
     */
    private void traverse(class_2338 blockPos, Consumer<AbstractTransferCableEntity> consumer){
        Set<class_2338> traversed = new HashSet<>();
        traversed.add(blockPos);
        consumer.accept(this);
        traverse(field_11867, traversed, consumer);
    }

    /**
     * Positions are marked visited even when they hold no cable, so each position is checked at
     * most once per walk. The call moves to the found cable's own traverse, and recursion depth
     * grows with the length of the cable path.
     */
    private void traverse(class_2338 blockPos, Set<class_2338> traversed, Consumer<AbstractTransferCableEntity> consumer){

        for(class_2350 direction : class_2350.values()){
            class_2338 pos = blockPos.method_10093(direction);
            if(!traversed.contains(pos)){
                traversed.add(pos);
                if(field_11863.method_8321(pos) instanceof AbstractTransferCableEntity cable){
                    consumer.accept(cable);
                    cable.traverse(pos, traversed, consumer);
                }
            }
        }
    }

    /**
     * Recomputes the connection shape on every side and writes the new state back with flag 3.
     * io and filter defaults are created lazily for sides touching storage, and existing
     * settings are kept.
     */
    public void updateConnections(){

        // Without a world nothing is changed, neither the state nor io or filter.
        if(field_11863==null){
            return;
        }

        class_2680 state = method_11010();
        // io and filter are replaced only when null or empty, so saved settings loaded by
        // method_11014 survive.
        if(io == null || io.isEmpty()){
            io = new HashMap<>();
        }
        if(filter == null || filter.isEmpty()){
            filter = new HashMap<>();
        }

            // Each side starts at NONE and can only be raised. Cable to cable, CABLE needs
            // overlapping types and a type set no larger than the neighbour's. For example, an
            // item-only cable next to an item and energy cable shows CABLE on its side, while the
            // other cable shows NONE toward it, since 2 is not at most 1.
            for(class_2350 dir : class_2350.values()) {
                class_2680 neighbor = field_11863.method_8320(field_11867.method_10093(dir));
                AbstractTransferCable me = ((AbstractTransferCable) field_11863.method_8320(field_11867).method_26204());

                Set<class_2746> myType = me.getTypes(state);
                state = state.method_11657(AbstractTransferCable.PROPERTY_MAP.get(dir), ConnectionType.NONE);

                if(neighbor.method_26204() instanceof AbstractTransferCable){
                    Set<class_2746> neighborType = me.getTypes(neighbor);
                    if(myType.stream().anyMatch(neighborType::contains) && myType.size() <= neighborType.size()){
                        state = state.method_11657(AbstractTransferCable.PROPERTY_MAP.get(dir), ConnectionType.CABLE);
                    }
                }
                else {
                    // Defaults for a new storage side are mode 3 for all three kinds, channel 0,
                    // and blacklist filters with no entries. This check runs first, so its NONE
                    // branch cannot undo a later item or fluid result.
                    if (state.method_11654(AbstractTransferCable.ENERGY) && EnergyStorage.SIDED.find(field_11863, field_11867.method_10093(dir), dir.method_10153()) != null) {
                        io.putIfAbsent(dir, new int[]{3, 3, 3, 0, 0, 0});
                        filter.putIfAbsent(dir, new String[][]{{"blacklist",null,null,null,null,null},{"blacklist",null,null,null,null,null}});

                        // A mode of 0 hides the connection, unless another type on the same side
                        // has a mode above 0.
                        if (io.get(dir)[0] != 0) {
                            state = state.method_11657(AbstractTransferCable.PROPERTY_MAP.get(dir), ConnectionType.INVENTORY);
                        }
                        else{
                            state = state.method_11657(AbstractTransferCable.PROPERTY_MAP.get(dir), ConnectionType.NONE);
                        }

                    }
                    // The item and fluid checks only raise a side to INVENTORY and never lower it.
                    if (state.method_11654(AbstractTransferCable.ITEM) && ItemStorage.SIDED.find(field_11863, field_11867.method_10093(dir), dir.method_10153()) != null) {
                        io.putIfAbsent(dir, new int[]{3, 3, 3, 0, 0, 0});
                        filter.putIfAbsent(dir, new String[][]{{"blacklist",null,null,null,null,null},{"blacklist",null,null,null,null,null}});

                        if (io.get(dir)[1] != 0) {
                            state = state.method_11657(AbstractTransferCable.PROPERTY_MAP.get(dir), ConnectionType.INVENTORY);
                        }

                    }
                    if (state.method_11654(AbstractTransferCable.FLUID) && FluidStorage.SIDED.find(field_11863, field_11867.method_10093(dir), dir.method_10153()) != null) {
                        io.putIfAbsent(dir, new int[]{3, 3, 3, 0, 0, 0});
                        filter.putIfAbsent(dir, new String[][]{{"blacklist",null,null,null,null,null},{"blacklist",null,null,null,null,null}});

                        if (io.get(dir)[2] != 0) {
                            state = state.method_11657(AbstractTransferCable.PROPERTY_MAP.get(dir), ConnectionType.INVENTORY);
                        }
                    }
                }
            }

        field_11863.method_8652(field_11867, state, 3);
    }

    /**
     * A null cable means this one. The result is true only when the mode at the given index is 1
     * or 3; for example, mode 2 gives false.
     */
    private boolean supportsInsertion(@Nullable AbstractTransferCableEntity cable, class_2350 direction, int type){
        if(cable == null){
            cable = this;
        }

        return cable.io!=null&&cable.io.get(direction)!=null&&(cable.io.get(direction)[type] == 1 || cable.io.get(direction)[type] == 3);
    }

    /**
     * Decides whether a variant may pass from a provider to a receiver. It returns false when the
     * provider position is unknown or the provider's side has no filter. Each filter row holds a
     * mode string followed by up to five registry ids.
     */
    private <T> boolean filterMethod(TransferVariant<T> variant, class_2338 providerPos, class_2338 receiverPos, AbstractTransferCableEntity neighbor, HashMap<class_2338, class_2350> channelMembers){
        Map<class_2338, class_2350> providers = variant instanceof FluidVariant ? fluidProvider : itemProvider;
        if(providers.get(providerPos) == null || filter.get(providers.get(providerPos).method_10153()) == null){
            return false;
        }
        // The mode is read from the variant's row: 0 for items, 1 for fluids.
        boolean blacklist = Objects.equals(filter.get(providers.get(providerPos).method_10153())[variant instanceof FluidVariant ? 1 : 0][0], "blacklist");
        // The receiving cable's side is the opposite of the receiver face stored in
        // channelMembers.
        boolean neighborBlacklist = Objects.equals(neighbor.filter.get(channelMembers.get(receiverPos).method_10153())[variant instanceof FluidVariant ? 1 : 0][0], "blacklist");

        if(variant instanceof ItemVariant item){
            boolean providerPass;
            if(blacklist){
                // In blacklist mode a variant passes when no non-null entry matches it. In any
                // other mode it must match at least one, so a whitelist with no entries blocks
                // everything. An entry matches when item == ItemVariant.of of the id looked up in
                // class_7923.field_41178.
                providerPass = Arrays.stream(filter.get(itemProvider.get(providerPos).method_10153())[0]).skip(1).filter(Objects::nonNull).noneMatch(s -> item == ItemVariant.of(class_7923.field_41178.method_10223(new class_2960(s))));
            }
            else {
                providerPass = Arrays.stream(filter.get(itemProvider.get(providerPos).method_10153())[0]).skip(1).filter(Objects::nonNull).anyMatch(s -> item == ItemVariant.of(class_7923.field_41178.method_10223(new class_2960(s))));
            }

            boolean neighborPass;
            if(neighborBlacklist) {
                neighborPass = Arrays.stream(neighbor.filter.get(channelMembers.get(receiverPos).method_10153())[0]).skip(1).filter(Objects::nonNull).noneMatch(s -> item == ItemVariant.of(class_7923.field_41178.method_10223(new class_2960(s))));
            }
            else{
                neighborPass = Arrays.stream(neighbor.filter.get(channelMembers.get(receiverPos).method_10153())[0]).skip(1).filter(Objects::nonNull).anyMatch(s -> item == ItemVariant.of(class_7923.field_41178.method_10223(new class_2960(s))));
            }

            // With the provider side's item mode at 3, the provider filter is ignored and only the
            // receiver's filter decides.
            if(io.get(itemProvider.get(providerPos).method_10153())[1] == 3){
                return neighborPass;
            }

            return providerPass&&neighborPass;
        }
        else if (variant instanceof FluidVariant fluid) {
            boolean providerPass;
            if(blacklist){
                providerPass = Arrays.stream(filter.get(fluidProvider.get(providerPos).method_10153())[1]).skip(1).filter(Objects::nonNull).noneMatch(s -> fluid == FluidVariant.of(class_7923.field_41173.method_10223(new class_2960(s))));
            }
            else {
                providerPass = Arrays.stream(filter.get(fluidProvider.get(providerPos).method_10153())[1]).skip(1).filter(Objects::nonNull).anyMatch(s -> fluid == FluidVariant.of(class_7923.field_41173.method_10223(new class_2960(s))));
            }

            boolean neighborPass;
            if(neighborBlacklist) {
                neighborPass = Arrays.stream(neighbor.filter.get(channelMembers.get(receiverPos).method_10153())[1]).skip(1).filter(Objects::nonNull).noneMatch(s -> fluid == FluidVariant.of(class_7923.field_41173.method_10223(new class_2960(s))));
            }
            else{
                neighborPass = Arrays.stream(neighbor.filter.get(channelMembers.get(receiverPos).method_10153())[1]).skip(1).filter(Objects::nonNull).anyMatch(s -> fluid == FluidVariant.of(class_7923.field_41173.method_10223(new class_2960(s))));
            }

            // Same rule for fluids, read from io index 2.
            if(io.get(fluidProvider.get(providerPos).method_10153())[2] == 3){
                return neighborPass;
            }

            return providerPass&&neighborPass;
        }

        // A variant that is neither kind never passes.
        return false;
    }


    @Override
    public class_2487 method_16887() {
        return method_38244();
    }

    @Override
    public boolean method_11004(int type, int data) {
        return true;
    }

    @Nullable
    @Override
    public class_2596<class_2602> method_38235() {
        return class_2622.method_38585(this);
    }


    /**
     * Keys read are "io" plus the direction name, "roundrobin" plus the direction name, and for
     * filters the direction name followed by the row, a slash and the index, rows 0 to 1 and
     * indices 0 to 5. Sides with no io key keep their current array.
     */
    @Override
    public void method_11014(class_2487 nbt) {

        super.method_11014(nbt);
        for (class_2350 direction : class_2350.values()) {
            if(io == null){
                io = new HashMap<>();
            }
            if(filter == null){
                filter = new HashMap<>();
            }

            if (nbt.method_10545("io" + direction.name())) {
                io.put(direction, nbt.method_10561("io"+direction.name()));
            }
            if (nbt.method_10545("roundrobin" + direction.name())) {
                roundRobinItem.put(direction, nbt.method_10577("roundrobin" + direction.name()));
            }

            String[][] outer = new String[2][6];
            for (int i = 0; i < 2; i++) {
                String[] inner = new String[6];
                for(int e = 0; e < 6; e++){
                    if(nbt.method_10545(direction.name()+i+"/"+e)){
                        inner[e] = nbt.method_10558(direction.name()+i+"/"+e);
                    }
                }
                outer[i] = inner;
            }
            // A side's filter is replaced only when both rows have a mode string at index 0;
            // otherwise any earlier filter for that side stays.
            if(Arrays.stream(outer).allMatch(inner -> inner[0] != null)){
                filter.put(direction, outer);
            }
        }
        energyContainer.amount = nbt.method_10537("energy");

        if(nbt.method_10545("facade")) {
            this.facade = class_2512.method_10681(class_7923.field_41175.method_46771(), nbt.method_10562("facade"));

        }

       // Once a world is attached, reloading settings refreshes connection shapes and every
       // network view through method_5431.
       if(field_11863 != null && field_11863.method_8321(field_11867) instanceof AbstractTransferCableEntity){
            method_5431();
        }
    }


    /**
     * Writes io for each stored side, round robin for every side, and only the non-null filter
     * entries, so a null entry reads back as null. A row without its mode string makes
     * method_11014 keep the side's earlier filter instead of this one.
     */
    @Override
    protected void method_11007(class_2487 nbt) {
        super.method_11007(nbt);

        if(io!=null){
            for(class_2350 key : io.keySet()){
                nbt.method_10539("io" + key.name(), io.get(key));
            }
        }

        for(class_2350 key : roundRobinItem.keySet()){
            nbt.method_10556("roundrobin"+key.name(), roundRobinItem.get(key));
        }

        if(filter!=null){
            for(class_2350 key : filter.keySet()){
                for(int i = 0; i < filter.get(key).length; i++){
                    for(int e = 0; e < filter.get(key)[i].length; e++){
                        if(filter.get(key)[i][e]!=null){
                            nbt.method_10582(key.name()+i+"/"+e, filter.get(key)[i][e]);
                        }
                    }
                }
            }
        }

        nbt.method_10544("energy", energyContainer.amount);

        if(facade != null) {
            nbt.method_10566("facade", class_2512.method_10686(this.facade));
        }
    }

    /**
     * Only stores the state; nothing here marks the entity for saving or triggers a refresh.
     */
    public void setFacade(class_2680 facade) {
        this.facade = facade;
    }

    public class_2680 getFacade() {
        return this.facade;
    }

    /**
     * Returns the facade, which is null when none is set.
     */
    @Nullable
    public Object getRenderData() {
        return getFacade();
    }


}
