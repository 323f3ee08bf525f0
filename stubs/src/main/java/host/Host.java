// Stand-in for NeoForge's loader and Minecraft's game test server.
package host;

import com.hollingsworth.arsnouveau.setup.registry.BlockRegistry;

import dev.emi.emi.api.*;
import dev.emi.emi.api.recipe.*;
import dev.emi.emi.api.render.EmiTexture;
import dev.emi.emi.api.stack.EmiIngredient;
import dev.emi.emi.api.widget.*;

import java.io.File;
import java.lang.reflect.*;
import java.nio.file.*;
import java.util.*;
import java.util.stream.Stream;

import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.core.registries.*;
import net.minecraft.gametest.framework.*;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.*;
import net.neoforged.fml.*;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.config.ModConfigEvent;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

public final class Host {
  public record Result(String name, String failure, long tick) {}
  public final IEventBus modBus = BusBuilder.builder().build();
  private final ModContainer container;
  private final Class<?> modClass;
  private final EntityRenderersEvent.RegisterRenderers renderers = new EntityRenderersEvent.RegisterRenderers();
  static {
    // Loads the vanilla items and blocks and the source jar into their registries.
    List.of(Items.DIRT, Blocks.CHEST, BlockRegistry.SOURCE_JAR);
    // These ids get plain items with no block, whereas in Ars Nouveau the archwood logs are block
    // items that place logs.
    for (String id : ("blue_archwood_log red_archwood_log purple_archwood_log green_archwood_log frostaya_pod"
        + " bombegranate_pod mendosteen_pod bastion_pod").split(" ")) {
      BuiltInRegistries.ITEM.register(ResourceLocation.fromNamespaceAndPath("ars_nouveau", id), new Item(new Item.Properties()));
    }
  }
  public Host(Class<?> modClass, Dist dist) throws ReflectiveOperationException {
    this.modClass = modClass;
    FMLEnvironment.dist = dist;
    String modId = modClass.getAnnotation(Mod.class).value();
    ModList.of(Set.of("minecraft", "neoforge", "ars_nouveau", "emi", modId));
    container = new ModContainer();
    modClass.getConstructor(IEventBus.class, ModContainer.class).newInstance(modBus, container);
    // Only these three registries get a RegisterEvent, while NeoForge posts one for every
    // registry.
    for (var registry : List.of(Registries.BLOCK, Registries.ITEM, Registries.BLOCK_ENTITY_TYPE)) {
      modBus.post(new RegisterEvent(registry));
    }
    for (ModConfig config : container.configs) modBus.post(new ModConfigEvent.Loading(config));
    if (dist.isClient()) modBus.post(renderers);
  }
  public void reloadConfigs() {
    for (ModConfig config : container.configs) modBus.post(new ModConfigEvent.Reloading(config));
  }
  public List<ItemStack> tabContents(ResourceKey<CreativeModeTab> tab) {
    return modBus.post(new BuildCreativeModeTabContentsEvent(tab)).entries;
  }
  public Map<BlockEntityType<?>, BlockEntityRendererProvider<?>> renderers() { return renderers.blockEntityRenderers; }
  public EmiRecorder runEmiPlugins() throws Exception {
    EmiRecorder registry = new EmiRecorder();
    Path dir = Path.of(modClass.getProtectionDomain().getCodeSource().getLocation().toURI())
        .resolve(modClass.getPackageName().replace('.', '/'));
    try (Stream<Path> files = Files.walk(dir)) {
      for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
        String name = modClass.getPackageName() + "." + dir.relativize(file).toString().replace(File.separatorChar, '.');
        Class<?> type = Class.forName(name.substring(0, name.length() - 6), false, modClass.getClassLoader());
        if (type.isAnnotationPresent(EmiEntrypoint.class)) ((EmiPlugin) type.getConstructor().newInstance()).register(registry);
      }
    }
    return registry;
  }
  public static List<Result> runGameTests(Class<?> holder) {
    List<Result> results = new ArrayList<>();
    Method[] methods = holder.getDeclaredMethods();
    // Tests run one at a time in name order, each on its own helper until it succeeds or times
    // out. Minecraft's game test server runs them in batches inside placed structures.
    Arrays.sort(methods, Comparator.comparing(Method::getName));
    for (Method method : methods) {
      GameTest test = method.getAnnotation(GameTest.class);
      if (test == null) continue;
      GameTestHelper helper = new GameTestHelper();
      String failure;
      try {
        method.invoke(null, helper);
        while (!helper.hasSucceeded() && helper.getTick() < test.timeoutTicks()) { helper.getLevel().tick(); helper.tick(); }
        failure = helper.hasSucceeded() ? null : "timed out: " + helper.getLastFailure();
      } catch (ReflectiveOperationException | RuntimeException e) {
        failure = String.valueOf(e instanceof InvocationTargetException i ? i.getCause() : e);
      }
      results.add(new Result(method.getName(), failure, helper.getTick()));
      System.out.println((failure == null ? "passed " : "FAILED ") + method.getName() + " at tick " + helper.getTick()
          + (failure == null ? "" : ": " + failure));
    }
    return results;
  }
  public static void main(String[] args) throws Exception {
    new Host(Class.forName(args[0]), Dist.DEDICATED_SERVER);
    List<Result> results = new ArrayList<>();
    for (int i = 1; i < args.length; i++) results.addAll(runGameTests(Class.forName(args[i])));
    long failed = results.stream().filter(r -> r.failure() != null).count();
    System.out.println((results.size() - failed) + " passed, " + failed + " failed");
    if (failed > 0) System.exit(1);
  }
  public static final class EmiRecorder implements EmiRegistry, WidgetHolder {
    public final List<Object> added = new ArrayList<>();
    public void addCategory(EmiRecipeCategory category) { added.add(category); }
    public void addWorkstation(EmiRecipeCategory category, EmiIngredient workstation) { added.add(workstation); }
    public void addRecipe(EmiRecipe recipe) { added.add(recipe); }
    public void addTexture(EmiTexture texture, int x, int y) { added.add(texture); }
    public void addText(Component text, int x, int y, int color, boolean shadow) { added.add(text); }
    public SlotWidget addSlot(EmiIngredient ingredient, int x, int y) {
      SlotWidget slot = new SlotWidget(ingredient, x, y);
      added.add(slot);
      return slot;
    }
  }
}
